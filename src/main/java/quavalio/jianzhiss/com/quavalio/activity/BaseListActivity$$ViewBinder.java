/*
 * Fills the eight @Bind view fields of BaseListActivity from the layout and clears them again.
 * BaseActivity.init reaches it through ButterKnife.bind, which applies this binder to a
 * BaseListActivity. It sits in the same package because it writes the activity's package-private
 * fields directly.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ViewBinder<T>{
	@Override
	public void bind(Finder finder, T target, Object source) {
		target.errorLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.network_error, "field 'errorLayout'"), R.id.network_error, "field 'errorLayout'");
		target.serverNothingLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_view, "field 'serverNothingLayout'"), R.id.ll_empty_view, "field 'serverNothingLayout'");
		target.loadingImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.progressImageView, "field 'loadingImageView'"), R.id.progressImageView, "field 'loadingImageView'");
		target.nothingContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nothing_content, "field 'nothingContent'"), R.id.nothing_content, "field 'nothingContent'");
		target.tipReloadNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tipReloadNodata'"), R.id.tv_describe, "field 'tipReloadNodata'");
		target.no_net_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_net, "field 'no_net_layout'"), R.id.no_net, "field 'no_net_layout'");
		target.progressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'");
		target.noNetReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_net_reload, "field 'noNetReload'"), R.id.no_net_reload, "field 'noNetReload'");
	}

	@Override
	public void unbind(T target) {
		target.errorLayout = null;
		target.serverNothingLayout = null;
		target.loadingImageView = null;
		target.nothingContent = null;
		target.tipReloadNodata = null;
		target.no_net_layout = null;
		target.progressLayout = null;
		target.noNetReload = null;
	}
}
