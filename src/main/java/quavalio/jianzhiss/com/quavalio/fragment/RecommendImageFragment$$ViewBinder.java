/*
 * Binds RecommendImageFragment's image view and title text from the inflated root, failing if
 * either view is absent, and nulls both fields in unbind, which the fragment calls from
 * onDestroyView.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecommendImageFragment$$ViewBinder<T extends RecommendImageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558748, "field 'recommendSubImage'");
    target.recommendSubImage = finder.castView(view, 2131558748, "field 'recommendSubImage'");
    view = finder.findRequiredView(source, 2131558749, "field 'recommendSubTitle'");
    target.recommendSubTitle = finder.castView(view, 2131558749, "field 'recommendSubTitle'");
  }

  @Override public void unbind(T target) {
    target.recommendSubImage = null;
    target.recommendSubTitle = null;
  }
}
