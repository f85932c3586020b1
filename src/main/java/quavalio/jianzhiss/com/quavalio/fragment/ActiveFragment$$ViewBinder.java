/*
 * Attaches nine view fields of an ActiveFragment to views in an inflated layout and detaches them
 * again. bind looks each one up by integer id through the ButterKnife Finder and casts it to the
 * field's declared type; unbind sets every field back to null.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActiveFragment$$ViewBinder<T extends ActiveFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when no view has the id, putting the quoted field description in the
   * message, so a layout missing any of these views fails at bind time rather than later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558666, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131558666, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131558667, "field 'pager'");
    target.pager = finder.castView(view, 2131558667, "field 'pager'");
    view = finder.findRequiredView(source, 2131558814, "field 'no_net_layout'");
    target.no_net_layout = finder.castView(view, 2131558814, "field 'no_net_layout'");
    view = finder.findRequiredView(source, 2131558796, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, 2131558796, "field 'progressLayout'");
    view = finder.findRequiredView(source, 2131558815, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, 2131558815, "field 'noNetReload'");
    view = finder.findRequiredView(source, 2131558678, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558678, "field 'errorLayout'");
    view = finder.findRequiredView(source, 2131558811, "field 'serverNothingLayout'");
    target.serverNothingLayout = finder.castView(view, 2131558811, "field 'serverNothingLayout'");
    view = finder.findRequiredView(source, 2131558644, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, 2131558644, "field 'loadingImageView'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
  }

  /**
   * ActiveFragment relies on these nulls: its delayed reload callbacks check loadingImageView for
   * null before touching any view.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.pager = null;
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
    target.tipReloadNodata = null;
  }
}
