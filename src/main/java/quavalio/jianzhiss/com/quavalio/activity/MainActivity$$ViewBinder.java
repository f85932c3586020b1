/*
 * Binds MainActivity's tab layout and view pager fields to views found in the source, and the bind
 * fails if either view is absent. unbind nulls both fields, so the activity stops holding those
 * views.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558584, "field 'mJTabLayout'");
    target.mJTabLayout = finder.castView(view, 2131558584, "field 'mJTabLayout'");
    view = finder.findRequiredView(source, 2131558583, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558583, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.mJTabLayout = null;
    target.viewPager = null;
  }
}
