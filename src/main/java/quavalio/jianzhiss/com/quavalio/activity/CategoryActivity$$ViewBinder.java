/*
 * Binds the CategoryActivity view fields in one pass. bind looks up each required view in the
 * source by its numeric id and casts it to the field's declared type. unbind clears the same
 * eleven fields, so the activity no longer holds the views. bind must run after the activity's
 * layout exists, because every lookup needs its view to be present.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryActivity$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.activity.CategoryActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when a view is absent, so one
   * missing id stops binding of every field after it. castView then assigns the view through the
   * generic cast to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558542, "field 'category2'");
    target.category2 = finder.castView(view, 2131558542, "field 'category2'");
    view = finder.findRequiredView(source, 2131558543, "field 'category3'");
    target.category3 = finder.castView(view, 2131558543, "field 'category3'");
    view = finder.findRequiredView(source, 2131558644, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, 2131558644, "field 'loadingImageView'");
    view = finder.findRequiredView(source, 2131558796, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, 2131558796, "field 'progressLayout'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, 2131558678, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558678, "field 'errorLayout'");
    view = finder.findRequiredView(source, 2131558816, "field 'serverNothingText'");
    target.serverNothingText = finder.castView(view, 2131558816, "field 'serverNothingText'");
    view = finder.findRequiredView(source, 2131558817, "field 'serverNothingOtherinfo'");
    target.serverNothingOtherinfo = finder.castView(view, 2131558817, "field 'serverNothingOtherinfo'");
    view = finder.findRequiredView(source, 2131558811, "field 'serverNothingLayout'");
    target.serverNothingLayout = finder.castView(view, 2131558811, "field 'serverNothingLayout'");
    view = finder.findRequiredView(source, 2131558815, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, 2131558815, "field 'noNetReload'");
    view = finder.findRequiredView(source, 2131558814, "field 'noNetErrorLayout'");
    target.noNetErrorLayout = finder.castView(view, 2131558814, "field 'noNetErrorLayout'");
  }

  /**
   * Nulls exactly the fields that bind filled; reading any of them after unbind gives null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.category2 = null;
    target.category3 = null;
    target.loadingImageView = null;
    target.progressLayout = null;
    target.tipReloadNodata = null;
    target.errorLayout = null;
    target.serverNothingText = null;
    target.serverNothingOtherinfo = null;
    target.serverNothingLayout = null;
    target.noNetReload = null;
    target.noNetErrorLayout = null;
  }
}
