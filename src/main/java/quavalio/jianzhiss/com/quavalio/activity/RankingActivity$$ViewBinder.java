/*
 * Binds nine views of a RankingActivity layout to the activity's fields, and clears those fields
 * again, as the ButterKnife binder for that activity. bind looks up each id in the source with
 * findRequiredView, so a missing id fails at bind time. It then casts the view to the field's
 * declared type; the quoted field text only labels those failures. unbind nulls the same nine
 * fields, so a field added to one method must also be added to the other.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabRankingLayout;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view, and castView gets the same id that was just found,
   * so a failed cast reports the right resource and field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    target.tipReloadNodata = finder.castView(view, R.id.tip_reload_nodata, "field 'tipReloadNodata'");
    view = finder.findRequiredView(source, R.id.no_net_errorLayout, "field 'no_net_layout'");
    target.no_net_layout = finder.castView(view, R.id.no_net_errorLayout, "field 'no_net_layout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.no_net_reload, "field 'noNetReload'");
    target.noNetReload = finder.castView(view, R.id.no_net_reload, "field 'noNetReload'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.errorLayout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.server_nothing_layout, "field 'serverNothingLayout'");
    target.serverNothingLayout = finder.castView(view, R.id.server_nothing_layout, "field 'serverNothingLayout'");
    view = finder.findRequiredView(source, R.id.loadingImageView, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, R.id.loadingImageView, "field 'loadingImageView'");
    view = finder.findRequiredView(source, R.id.ranking_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.ranking_viewpager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.layout_jtab, "field 'mJTabLayout'");
    target.mJTabLayout = finder.castView(view, R.id.layout_jtab, "field 'mJTabLayout'");
  }

  /**
   * After this runs, the activity no longer holds its views, and any read of these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.tipReloadNodata = null;
    target.no_net_layout = null;
    target.progressLayout = null;
    target.noNetReload = null;
    target.errorLayout = null;
    target.serverNothingLayout = null;
    target.loadingImageView = null;
    target.pager = null;
    target.mJTabLayout = null;
  }
}
