/*
 * Binds the four views of a RecommendCategoryActivity screen to its fields by view id, and clears
 * those fields again on unbind.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecommendCategoryActivity$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.activity.RecommendCategoryActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to the field's type. A missing view makes
   * findRequiredView fail with the quoted field name, so the layout must hold all four.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558597, "field 'categoryAdd'");
    target.categoryAdd = finder.castView(view, 2131558597, "field 'categoryAdd'");
    view = finder.findRequiredView(source, 2131558598, "field 'categoryCategory'");
    target.categoryCategory = finder.castView(view, 2131558598, "field 'categoryCategory'");
    view = finder.findRequiredView(source, 2131558599, "field 'categoryReason'");
    target.categoryReason = finder.castView(view, 2131558599, "field 'categoryReason'");
    view = finder.findRequiredView(source, 2131558600, "field 'categoryCommit'");
    target.categoryCommit = finder.castView(view, 2131558600, "field 'categoryCommit'");
  }

  /**
   * Nulling the fields drops the activity's hold on its views.
   */
  @Override public void unbind(T target) {
    target.categoryAdd = null;
    target.categoryCategory = null;
    target.categoryReason = null;
    target.categoryCommit = null;
  }
}
