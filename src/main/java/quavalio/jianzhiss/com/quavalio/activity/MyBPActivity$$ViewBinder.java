/*
 * Binds MyBPActivity's modify and record layouts to required views in the source, and the bind
 * fails if either is missing. unbind sets both fields back to null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyBPActivity$$ViewBinder<T extends MyBPActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558592, "field 'mybpModify'");
    target.mybpModify = finder.castView(view, 2131558592, "field 'mybpModify'");
    view = finder.findRequiredView(source, 2131558593, "field 'mybpRecord'");
    target.mybpRecord = finder.castView(view, 2131558593, "field 'mybpRecord'");
  }

  @Override public void unbind(T target) {
    target.mybpModify = null;
    target.mybpRecord = null;
  }
}
