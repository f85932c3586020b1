/*
 * Switches a list screen among four state panels: loading, empty result, no network and server
 * error. Each end state shows its own panel, hides the other two and stops the loading animation.
 * getLayoutId returns 0 and initViews does nothing, so a subclass must provide a content view
 * containing all eight bound IDs before binding runs.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;

public class BaseListActivity extends BaseActivity {
	@Bind(R.id.ll_empty_view) RelativeLayout serverNothingLayout;
	@Bind(R.id.network_error) RelativeLayout errorLayout;
	@Bind(R.id.progressImageView)ImageView loadingImageView;
	@Bind(R.id.nothing_content)TextView nothingContent;
	@Bind(R.id.tv_describe) TextView tipReloadNodata;
	@Bind(R.id.no_net)RelativeLayout no_net_layout;
	@Bind(R.id.progress_layout) RelativeLayout progressLayout;
	@Bind(R.id.no_net_reload)TextView noNetReload;
	@Override
	protected int getLayoutId() {
		return 0;
	}
	@Override
	protected void initViews() {
	}
	protected void hideAllErrorLayout() {
		no_net_layout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
		// The toolbar is hidden as well, and noContent, noWifi and serverFail do not touch it, so
		// it stays hidden after loading until a subclass shows it.
		mToolBar.setVisibility(View.GONE);
	}
	
	protected void noContent(){
		stopProgressAnim();
		errorLayout.setVisibility(View.GONE);
		no_net_layout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.VISIBLE);
	}
	
	protected void noWifi(){
		no_net_layout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
		stopProgressAnim();
	}
	protected void serverFail(){
		errorLayout.setVisibility(View.VISIBLE);
		no_net_layout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
		stopProgressAnim();
	}
	//progress
	protected void startProgressAnim(){
		// The loading image's background must be an AnimationDrawable, because both start and stop
		// cast it to one.
		hideAllErrorLayout();
		progressLayout.setVisibility(View.VISIBLE);
		((AnimationDrawable) loadingImageView.getBackground()).start();
	}
	
	protected void stopProgressAnim(){
		progressLayout.setVisibility(View.GONE);
		((AnimationDrawable) loadingImageView.getBackground()).stop();
	}
}
