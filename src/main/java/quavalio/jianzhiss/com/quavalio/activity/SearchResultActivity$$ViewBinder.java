/*
 * Wires each view field of a SearchResultActivity to a view found in the given source, and clears
 * those fields again. bind finds each view by its integer id with findRequiredView, then converts
 * it with castView to the field's declared type. The same id and field description appear in both
 * calls. unbind sets the same seventeen fields to null, so the activity stops holding the views.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.andview.refreshview.XRefreshView;

/**
 * The type bound lets one binder serve SearchResultActivity and any subclass, because every field
 * is reached through T.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredView throws rather
   * than returning null when an id is absent, and the quoted description names the field in that
   * error. Fields earlier in the list may already be set when a later one fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is read only by the castView call right
    // after it.
    View view;
    // A view whose class does not match the field type fails at this assignment step, not later
    // when the field is used.
    view = finder.findRequiredView(source, 2131558606, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558606, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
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
    view = finder.findRequiredView(source, 2131558805, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, 2131558805, "field 'searchEditText'");
    view = finder.findRequiredView(source, 2131558806, "field 'searchDel'");
    target.searchDel = finder.castView(view, 2131558806, "field 'searchDel'");
    view = finder.findRequiredView(source, 2131558807, "field 'searchCancel'");
    target.searchCancel = finder.castView(view, 2131558807, "field 'searchCancel'");
    view = finder.findRequiredView(source, 2131558804, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, 2131558804, "field 'searchIcon'");
    view = finder.findRequiredView(source, 2131558803, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, 2131558803, "field 'searchLayout'");
    view = finder.findRequiredView(source, 2131558816, "field 'nothingContent'");
    target.nothingContent = finder.castView(view, 2131558816, "field 'nothingContent'");
    view = finder.findRequiredView(source, 2131558532, "field 'searchTipList'");
    target.searchTipList = finder.castView(view, 2131558532, "field 'searchTipList'");
    view = finder.findRequiredView(source, 2131558533, "field 'searchResultFrame'");
    target.searchResultFrame = finder.castView(view, 2131558533, "field 'searchResultFrame'");
    view = finder.findRequiredView(source, 2131558605, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, 2131558605, "field 'xRefreshView'");
  }

  /**
   * No lookups happen here; references are only dropped, and any read of these fields afterwards
   * gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tipReloadNodata = null;
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
    target.searchEditText = null;
    target.searchDel = null;
    target.searchCancel = null;
    target.searchIcon = null;
    target.searchLayout = null;
    target.nothingContent = null;
    target.searchTipList = null;
    target.searchResultFrame = null;
    target.xRefreshView = null;
  }
}
