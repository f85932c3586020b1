/*
 * Binds the four views of a RecommendProductActivity screen to its fields by view id, and clears
 * those fields again on unbind.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecommendProductActivity$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.activity.RecommendProductActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to the field's type. A missing view makes
   * findRequiredView fail with the quoted field name, so the layout must hold all four.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558601, "field 'productName'");
    target.productName = finder.castView(view, 2131558601, "field 'productName'");
    view = finder.findRequiredView(source, 2131558602, "field 'productCategory'");
    target.productCategory = finder.castView(view, 2131558602, "field 'productCategory'");
    view = finder.findRequiredView(source, 2131558603, "field 'productReason'");
    target.productReason = finder.castView(view, 2131558603, "field 'productReason'");
    view = finder.findRequiredView(source, 2131558604, "field 'productCommit'");
    target.productCommit = finder.castView(view, 2131558604, "field 'productCommit'");
  }

  /**
   * Nulling the fields drops the activity's hold on its views.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.productCategory = null;
    target.productReason = null;
    target.productCommit = null;
  }
}
