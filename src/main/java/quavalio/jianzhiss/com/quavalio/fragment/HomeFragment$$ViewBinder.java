/*
 * Connects HomeFragment's annotated view fields to views found in a source object, and releases
 * them again. bind fills fifteen fields in turn. For each one it finds the view with
 * findRequiredView and casts it to the field's type with castView, passing both calls the same
 * number and a label naming the field. unbind sets each of those fifteen fields back to null.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * T is bounded by HomeFragment so the assignments can reach its package-visible fields directly.
 * The binder keeps no state of its own between calls.
 */
public class HomeFragment$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.fragment.HomeFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. In each pair the required lookup runs before the field
    // is assigned, so if a view is absent, ButterKnife throws and the field stays unset. The label
    // string goes into that exception's message.
    View view;
    view = finder.findRequiredView(source, 2131558805, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, 2131558805, "field 'searchEditText'");
    view = finder.findRequiredView(source, 2131558803, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, 2131558803, "field 'searchLayout'");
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
    view = finder.findRequiredView(source, 2131558806, "field 'searchDel'");
    target.searchDel = finder.castView(view, 2131558806, "field 'searchDel'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, 2131558809, "field 'my_recommend'");
    target.my_recommend = finder.castView(view, 2131558809, "field 'my_recommend'");
    view = finder.findRequiredView(source, 2131558605, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, 2131558605, "field 'xRefreshView'");
    view = finder.findRequiredView(source, 2131558541, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131558541, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131558808, "field 'searchInputLayout'");
    target.searchInputLayout = finder.castView(view, 2131558808, "field 'searchInputLayout'");
    view = finder.findRequiredView(source, 2131558671, "field 'mainLinearLayout'");
    target.mainLinearLayout = finder.castView(view, 2131558671, "field 'mainLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields is what lets HomeFragment's later callbacks detect, by testing
    // xRefreshView or loadingImageView for null, that the views are gone. HomeFragment reaches
    // this method through ButterKnife.unbind in onDestroyView.
    target.searchEditText = null;
    target.searchLayout = null;
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
    target.searchDel = null;
    target.tipReloadNodata = null;
    target.my_recommend = null;
    target.xRefreshView = null;
    target.progressBar = null;
    target.searchInputLayout = null;
    target.mainLinearLayout = null;
  }
}
