/*
 * Connects RecommendFragment's five view fields to their views by id and clears them again. bind
 * looks up each id in the inflated source and casts the view to the field's type. unbind sets
 * every field back to null, and the fragment's request callbacks test for that null to know the
 * views are gone.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife;

import quavalio.jianzhiss.com.quavalio.R;

public class RecommendFragment$$ViewBinder<T extends quavalio.jianzhiss.com.quavalio.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws an exception naming the field when the id is missing, so all five
    // ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, R.id.tip_reload_layout, "field 'tipReloadLayout'");
    target.tipReloadLayout = finder.castView(view, R.id.tip_reload_layout, "field 'tipReloadLayout'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.errorLayout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.recommend_recycler, "field 'recommendRecycler'");
    target.recommendRecycler = finder.castView(view, R.id.recommend_recycler, "field 'recommendRecycler'");
  }

  @Override public void unbind(T target) {
    target.tipReloadNodata = null;
    target.tipReloadLayout = null;
    target.errorLayout = null;
    target.swipeRefreshWidget = null;
    target.recommendRecycler = null;
  }
}
