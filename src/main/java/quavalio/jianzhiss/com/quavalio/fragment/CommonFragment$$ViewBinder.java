/*
 * Connects the eight view fields of CommonFragment to views in an inflated layout, and later
 * clears them. bind looks up each view by resource id and casts it to its field's type. unbind
 * sets the same eight fields back to null. ButterKnife.bind in the fragment's onCreateView reaches
 * bind, and ButterKnife.unbind in onDestroyView reaches unbind.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommonFragment$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.fragment.CommonFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, 2131558669, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558669, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
    target.tipReloadNodata = null;
    target.recyclerView = null;
  }
}
