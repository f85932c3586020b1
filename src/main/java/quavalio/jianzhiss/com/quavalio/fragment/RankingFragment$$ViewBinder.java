/*
 * Binds RankingFragment's six view fields from an inflated root and clears them again. bind looks
 * up each view by the number passed to findRequiredView and casts it to its field's type;
 * ButterKnife fails with the quoted field description when a view is absent. RankingFragment calls
 * bind from onCreateView and unbind from onDestroyView.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558677, "field 'rankingRecycler'");
    target.rankingRecycler = finder.castView(view, 2131558677, "field 'rankingRecycler'");
    view = finder.findRequiredView(source, 2131558675, "field 'rankingAllUnFold'");
    target.rankingAllUnFold = finder.castView(view, 2131558675, "field 'rankingAllUnFold'");
    view = finder.findRequiredView(source, 2131558676, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, 2131558676, "field 'swipeRefreshWidget'");
    view = finder.findRequiredView(source, 2131558680, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, 2131558680, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, 2131558679, "field 'tipReloadLayout'");
    target.tipReloadLayout = finder.castView(view, 2131558679, "field 'tipReloadLayout'");
    view = finder.findRequiredView(source, 2131558678, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558678, "field 'errorLayout'");
  }

  /**
   * Nulling these fields is what lets RankingFragment's network callbacks see that the views are
   * gone (swipeRefreshWidget == null) and return early.
   */
  @Override public void unbind(T target) {
    target.rankingRecycler = null;
    target.rankingAllUnFold = null;
    target.swipeRefreshWidget = null;
    target.tipReloadNodata = null;
    target.tipReloadLayout = null;
    target.errorLayout = null;
  }
}
