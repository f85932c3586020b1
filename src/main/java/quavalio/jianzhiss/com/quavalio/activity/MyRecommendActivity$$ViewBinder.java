/*
 * Binds MyRecommendActivity's product layout and new-category layout to required views in the
 * source, and the bind fails if either is missing. unbind sets both fields back to null, so the
 * views are not kept.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyRecommendActivity$$ViewBinder<T extends MyRecommendActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558594, "field 'recommendProduct'");
    target.recommendProduct = finder.castView(view, 2131558594, "field 'recommendProduct'");
    view = finder.findRequiredView(source, 2131558595, "field 'recommendNewcategory'");
    target.recommendNewcategory = finder.castView(view, 2131558595, "field 'recommendNewcategory'");
  }

  @Override public void unbind(T target) {
    target.recommendProduct = null;
    target.recommendNewcategory = null;
  }
}
