/*
 * Wires BPRecordActivity's eleven view fields to views in a ButterKnife source and clears them
 * again. bind finds each view by resource id with findRequiredView, which rejects a missing view
 * and names the quoted field in its error. castView then converts the view to the type of the
 * target field it is assigned to. unbind nulls the same eleven fields, so the two methods must be
 * kept in step when a field is added or removed.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BPRecordActivity$$ViewBinder<T extends BPRecordActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop with an error at the first missing view, so a layout
   * lacking one of these ids leaves the later fields unset. The single local view is reused for
   * every lookup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558539, "field 'bpJtablayout'");
    target.bpJtablayout = finder.castView(view, 2131558539, "field 'bpJtablayout'");
    view = finder.findRequiredView(source, 2131558540, "field 'BprecordList'");
    target.BprecordList = finder.castView(view, 2131558540, "field 'BprecordList'");
    view = finder.findRequiredView(source, 2131558644, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, 2131558644, "field 'loadingImageView'");
    view = finder.findRequiredView(source, 2131558796, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, 2131558796, "field 'progressLayout'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, 2131558678, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558678, "field 'errorLayout'");
    view = finder.findRequiredView(source, 2131558811, "field 'serverNothingLayout'");
    target.serverNothingLayout = finder.castView(view, 2131558811, "field 'serverNothingLayout'");
    view = finder.findRequiredView(source, 2131558815, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, 2131558815, "field 'noNetReload'");
    view = finder.findRequiredView(source, 2131558814, "field 'noNetErrorLayout'");
    target.noNetErrorLayout = finder.castView(view, 2131558814, "field 'noNetErrorLayout'");
    view = finder.findRequiredView(source, 2131558541, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131558541, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131558817, "field 'serverNothingOtherinfo'");
    target.serverNothingOtherinfo = finder.castView(view, 2131558817, "field 'serverNothingOtherinfo'");
  }

  /**
   * Only drops the activity's references and does not touch the views themselves; a field left out
   * here would keep its view reachable from the activity after unbinding.
   */
  @Override public void unbind(T target) {
    target.bpJtablayout = null;
    target.BprecordList = null;
    target.loadingImageView = null;
    target.progressLayout = null;
    target.tipReloadNodata = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.noNetReload = null;
    target.noNetErrorLayout = null;
    target.progressBar = null;
    target.serverNothingOtherinfo = null;
  }
}
