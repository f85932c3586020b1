/*
 * Connects WebViewActivity's view fields to views in its layout through ButterKnife. bind looks up
 * each view by its resource id in source, requires it to exist and casts it to the field's type,
 * then assigns it. unbind clears the same set of fields. The two methods must stay in step: a
 * field added to one needs the matching line in the other, or a stale view reference survives
 * unbinding.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

public class WebViewActivity$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.activity.WebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes binding fail at that field
   * instead of leaving it null. The quoted text names the field in the resulting error message.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each numeric id matches the R.id constant in the field's @Bind annotation in
    // WebViewActivity. The castView call repeats the same id and description so a type mismatch is
    // reported against that field.
    view = finder.findRequiredView(source, 2131558626, "field 'webView'");
    target.webView = finder.castView(view, 2131558626, "field 'webView'");
    view = finder.findRequiredView(source, 2131558624, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, 2131558624, "field 'titleLayout'");
    view = finder.findRequiredView(source, 2131558625, "field 'detailWebFrameLayout'");
    target.detailWebFrameLayout = finder.castView(view, 2131558625, "field 'detailWebFrameLayout'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, 2131558810, "field 'errorConte'");
    target.errorConte = finder.castView(view, 2131558810, "field 'errorConte'");
    view = finder.findRequiredView(source, 2131558678, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558678, "field 'errorLayout'");
    view = finder.findRequiredView(source, 2131558815, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, 2131558815, "field 'noNetReload'");
    view = finder.findRequiredView(source, 2131558814, "field 'noNetErrorLayout'");
    target.noNetErrorLayout = finder.castView(view, 2131558814, "field 'noNetErrorLayout'");
    view = finder.findRequiredView(source, 2131558634, "field 'cancelFullScreenBtn'");
    target.cancelFullScreenBtn = finder.castView(view, 2131558634, "field 'cancelFullScreenBtn'");
    view = finder.findRequiredView(source, 2131558627, "field 'progressbar'");
    target.progressbar = finder.castView(view, 2131558627, "field 'progressbar'");
    view = finder.findRequiredView(source, 2131558629, "field 'webmenuBack'");
    target.webmenuBack = finder.castView(view, 2131558629, "field 'webmenuBack'");
    view = finder.findRequiredView(source, 2131558630, "field 'webmenuForward'");
    target.webmenuForward = finder.castView(view, 2131558630, "field 'webmenuForward'");
    view = finder.findRequiredView(source, 2131558631, "field 'webmenuHome'");
    target.webmenuHome = finder.castView(view, 2131558631, "field 'webmenuHome'");
    view = finder.findRequiredView(source, 2131558633, "field 'webmenuMenu'");
    target.webmenuMenu = finder.castView(view, 2131558633, "field 'webmenuMenu'");
    view = finder.findRequiredView(source, 2131558628, "field 'bottomToolBar'");
    target.bottomToolBar = finder.castView(view, 2131558628, "field 'bottomToolBar'");
    view = finder.findRequiredView(source, 2131558529, "field 'close'");
    target.close = finder.castView(view, 2131558529, "field 'close'");
    view = finder.findRequiredView(source, 2131558632, "field 'webRefresh'");
    target.webRefresh = finder.castView(view, 2131558632, "field 'webRefresh'");
  }

  /**
   * Nulls every field that bind set, dropping the activity's references to its views. Nothing
   * should read these fields after this runs unless bind is called again.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.titleLayout = null;
    target.detailWebFrameLayout = null;
    target.tipReloadNodata = null;
    target.errorConte = null;
    target.errorLayout = null;
    target.noNetReload = null;
    target.noNetErrorLayout = null;
    target.cancelFullScreenBtn = null;
    target.progressbar = null;
    target.webmenuBack = null;
    target.webmenuForward = null;
    target.webmenuHome = null;
    target.webmenuMenu = null;
    target.bottomToolBar = null;
    target.close = null;
    target.webRefresh = null;
  }
}
