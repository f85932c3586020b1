/*
 * Connects the views of a FavourteActivity layout to that activity's fields and lets them go
 * again. bind looks up each id in source through the Finder, requires it to be present, and casts
 * it to the field's declared type. unbind nulls the same fields so the activity stops holding the
 * view references. bind has to run before any of these fields is read, and after unbind every one
 * of them is null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class FavourteActivity$$ViewBinder<T extends FavourteActivity> implements ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView, which fails if the id is absent from source, and
   * castView, which converts the view to the field's type; the quoted text names the field in the
   * error either call reports.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_edittext, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.search_del, "field 'searchDel'");
    target.searchDel = finder.castView(view, R.id.search_del, "field 'searchDel'");
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'searchCancel'");
    target.searchCancel = finder.castView(view, R.id.search_cancel, "field 'searchCancel'");
    view = finder.findRequiredView(source, R.id.favourite_text1, "field 'favouriteText1'");
    target.favouriteText1 = finder.castView(view, R.id.favourite_text1, "field 'favouriteText1'");
    view = finder.findRequiredView(source, R.id.favourite_text2, "field 'favouriteText2'");
    target.favouriteText2 = finder.castView(view, R.id.favourite_text2, "field 'favouriteText2'");
    view = finder.findRequiredView(source, R.id.favourite_recyclerview, "field 'favouriteRecyclerview'");
    target.favouriteRecyclerview = finder.castView(view, R.id.favourite_recyclerview, "field 'favouriteRecyclerview'");
    view = finder.findRequiredView(source, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, R.id.no_net_layout, "field 'no_net_layout'");
    target.no_net_layout = finder.castView(view, R.id.no_net_layout, "field 'no_net_layout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.no_net_reload, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, R.id.no_net_reload, "field 'noNetReload'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.server_nothing_layout, "field 'serverNothingLayout'");
    target.serverNothingLayout = finder.castView(view, R.id.server_nothing_layout, "field 'serverNothingLayout'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, R.id.loading_img, "field 'loadingImageView'");
  }

  /**
   * Clears exactly the fourteen fields that bind assigns, in the same order, so adding a binding
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.searchEditText = null;
    target.searchDel = null;
    target.searchCancel = null;
    target.favouriteText1 = null;
    target.favouriteText2 = null;
    target.favouriteRecyclerview = null;
    target.tipReloadNodata = null;
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
  }
}
