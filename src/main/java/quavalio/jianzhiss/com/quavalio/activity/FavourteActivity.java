/*
 * Shows the user's saved favourites as a paged list, with a search over the names of items already
 * loaded, deletion through a long-press dialog, and separate overlays for no network, server error
 * and empty results. initViews wires the click listeners and sets the search hint from the cached
 * config, fetching the config if none is cached. It then sets up the RecyclerView over the shared
 * list and attaches Mugen load-more before asking for the first page. Each request goes through
 * ApiService with a callback object that is handed this activity. The package-visible final
 * methods such as noContent, serverFail and hideAllErrorLayout switch which overlay is visible.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.attachers.BaseAttacher;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.FavouriteAdapter;
import quavalio.jianzhiss.com.quavalio.entity.CollectListBody;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCollectListReq;
import quavalio.jianzhiss.com.quavalio.fragment.DelFavouriteDialog;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class FavourteActivity extends BaseActivity implements
		DialogInterface.OnCancelListener,View.OnClickListener,
		TextView.OnEditorActionListener, LoadingListener,
		OnItemClickListener,OnItemLongClickListener{

	@Bind(R.id.progressbar)
	ProgressBar progressBar;
	@Bind(R.id.search_edittext)
	EditText searchEditText;
	@Bind(R.id.search_del)
	ImageView searchDel;
	@Bind(R.id.search_cancel)
	TextView searchCancel;
	@Bind(R.id.favourite_text1)
	TextView favouriteText1;
	@Bind(R.id.favourite_text2)
	TextView favouriteText2;
	@Bind(R.id.favourite_recyclerview)
	RecyclerView favouriteRecyclerview;

	@Bind(R.id.tip_reload_nodata)
	TextView tipReloadNodata;
	@Bind(R.id.no_net_layout)
	RelativeLayout no_net_layout;
	@Bind(R.id.progress_layout)
	RelativeLayout progressLayout;
	@Bind(R.id.no_net_reload)
	TextView noNetReload;
	@Bind(R.id.error_layout)
	RelativeLayout errorLayout;
	@Bind(R.id.server_nothing_layout)
	RelativeLayout serverNothingLayout;
	@Bind(R.id.loading_img)
	ImageView loadingImageView;
	/**
	 * Number of favourites asked for in each page request.
	 */
	private int page_size = 20;
	/**
	 * One-based page number sent with each request; a non-load-more request resets it to 1.
	 */
	int page = 1;
	boolean hasMoreData = true;
	/**
	 * Backing list of the main adapter; itemClick and the delete request read from it by adapter
	 * position.
	 */
	ArrayList<CollectListBody> list = new ArrayList<>(),testTempList;
	FavouriteAdapter adatper;
	/**
	 * isSearching turns true once a search result adapter replaces the main one; isLoading turns
	 * true whenever a page request is sent.
	 */
	boolean isSearching,isLoading;
	BaseAttacher attacher;
	/**
	 * Position of the last long-pressed item, read when the delete is confirmed to pick its
	 * collection id.
	 */
	int pos;
	LoadingListener mListener;
	ArrayList<CollectListBody> searchList;
	DelFavouriteDialog delFavouriteDialog;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_favourite_new;
	}

	@Override
	protected void initViews() {
		noNetReload.setOnClickListener(this);
		searchCancel.setOnClickListener(this);
		tipReloadNodata.setOnClickListener(this);
		searchDel.setOnClickListener(this);
		// With no cached config the hint is left as it is and the config is fetched;
		// FavouriteConfigCallback receives this activity.
		if(TextUtils.isEmpty(DataUtils.getConfigBean(this)))
			ApiService.getInstance().getConfig(this,DataUtils.getCookie(this), volleyQueue, null, new FavouriteConfigCallback(this));
		else{
			// The cached config is a JSON string; its search section supplies the hint text for
			// this favourites screen.
			GetConfigData bean=  new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class);
			searchEditText.setHint(bean.getSearch().getCollect());

		}
		/*加载动画*/
		mListener=this;
		// Hides the top progress bar at start, since onLoadingFinished only sets it to GONE.
		mListener.onLoadingFinished();
		searchCancel.setVisibility(View.GONE);
		MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		favouriteRecyclerview.setLayoutManager(linearLayoutManager);
		searchEditText.setOnEditorActionListener(this);
		// This activity is both the click and the long-click listener of the main adapter, so
		// those events land in itemClick and onItemLongClick.
		adatper = new FavouriteAdapter(this, list, this, this);
		favouriteRecyclerview.setAdapter(adatper);
		setMugen();
		searchEditText.addTextChangedListener(new FavouriteSearchWatcher(this));
		searchEditText.setOnFocusChangeListener(new FavouriteFocusListener(this));
		/*getCollectList*/
		if (!NetTool.isConntected(this)) noWifi();
		else {
			// hideAllErrorLayout also stops the progress animation, so startProgressAnim must come
			// after it or the loader would be hidden straight away.
			hideAllErrorLayout();
			startProgressAnim();
			getCollectList(false);
		}
	}

	/*get 收藏 列表*/
	final void getCollectList(boolean isLoadMore) {
		// A load-more request sends the current page value unchanged; only a fresh load goes back
		// to page 1.
		if(!isLoadMore) page=1;
		GetCollectListReq req = new GetCollectListReq();
		req.setPage_size(page_size);
		req.setPage(page);
		isLoading=true;
		ApiService.getInstance().getCollectionList(FavourteActivity.this, DataUtils.getCookie(FavourteActivity.this), volleyQueue, req, new FavouriteListCallback(this,isLoadMore));
	}

	/*Item Click*/
	@Override
	public void itemClick(View view, int position) {
		// The type is matched case-insensitively: "app" and every type other than "category" open
		// the item's url in WebViewActivity, while "category" opens the ranking page for the
		// item's id.
		String type = list.get(position).getType();
		Intent it=new Intent();
		if(type.equalsIgnoreCase("app")){
			it.setClass(this,WebViewActivity.class);
			it.putExtra("url",list.get(position).getUrl());
			lanuchAcitvity(it);

		}else if(type.equalsIgnoreCase("category")){
			int categoryId= list.get(position).getId();
			startRankingPages(categoryId);
		}else{
			try{
				it.setClass(this, WebViewActivity.class);
				it.putExtra("url",list.get(position).getUrl());
				lanuchAcitvity(it);
			}catch(Exception e){}

		}

	}

	/*no Wifi */
	final void noWifi(){
		// Shows only the no-network overlay; it leaves the progress animation as it is.
		no_net_layout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
	}

	/*点击Dialog 取消*/
	@Override
	public void onCancel(DialogInterface dialog) {

	}

	/*点击Click*/
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Both reload buttons share this branch.
			case R.id.tip_reload_nodata:
			case R.id.no_net_reload:
				// When offline, the loader shows for 1000 ms and then the no-network overlay comes
				// back; when online, the first page is requested again.
				if (!isNetConnected()) {
					hideAllErrorLayout();
					startProgressAnim();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							noWifi();
							stopProgressAnim();
						}
					}, 1000);
				}else{
					hideAllErrorLayout();
					startProgressAnim();
					getCollectList(false);
				}
				break;
			// Hides the cancel button and the clear icon, drops focus and empties the query.
			case R.id.search_cancel:
				searchCancel.setVisibility(View.GONE);
				searchEditText.clearFocus();
				searchDel.setVisibility(View.GONE);
				searchEditText.setText("");
				break;
			case R.id.search_del:
				searchEditText.setText("");
				searchDel.setVisibility(View.GONE);
				break;
			// remove_del is not one of the views wired in initViews; the dialog built in
			// onItemLongClick is handed this activity.
			case R.id.remove_del:
				if (delFavouriteDialog != null)
					delFavouriteDialog.dismiss();
				// Without a valid token the user is sent to LoginActivity and no delete request is
				// made.
				if (!verifyToken())
					lanuchAcitvity(new Intent(FavourteActivity.this, LoginActivity.class));
				else {
					startProgressDialog();
					DelCollectReq req=new DelCollectReq();
					// Deletes the entry at pos in list, the position recorded by the last long
					// press.
					req.setCollection_id(list.get(pos).getCollection_id());
					ApiService.getInstance().deleteCollection(this,DataUtils.getCookie(FavourteActivity.this), volleyQueue,req,new FavouriteDeleteCallback(this));
				}
				break;

		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListener =this;
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search_cancel, menu);
		return true;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action is handled and consumed; every other action returns
		// false so the default handling runs.
		if(actionId == EditorInfo.IME_ACTION_SEARCH){
			InputMethodManager imm = (InputMethodManager) searchEditText.getContext().
					getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			searchLocal(searchEditText.getText().toString().trim());
			return true;
		}
		return false;
	}
	/*本地搜索*/
	private void searchLocal(String keyword) {
		// An empty or blank keyword does nothing and leaves the current list on screen.
		if (!TextUtils.isEmpty(keyword)) {
			if(list == null || list.size() == 0){
				noSearchContent();
			}else{
				// Matching is a case-sensitive substring test and skips items with empty names;
				// for example the keyword "Map" matches "MapTool" but not "map tool".
				searchList=new ArrayList<>();
				for(CollectListBody bean:list){
					if(!TextUtils.isEmpty(bean.getName())){
						Udebug.i("local search --"+bean.getName());
						if(bean.getName().contains(keyword.trim()))
							searchList.add(bean);
					}
				}
				// With no match the empty overlay shows "not collected" text while the adapter on
				// screen stays the same.
				if(searchList.size()==0){
					hideAllErrorLayout();
					noSearchContent();
				}else{
					isSearching=true;
					// The result list gets a new adapter with its own listener objects in place of
					// this activity, so clicks in search results go through
					// FavouriteItemClickListener and FavouriteItemLongClickListener.
					adatper = new FavouriteAdapter(this, searchList, new FavouriteItemClickListener(FavourteActivity.this), new FavouriteItemLongClickListener(FavourteActivity.this));
					favouriteRecyclerview.setAdapter(adatper);
				}
			}
		}
	}

	/*没有跟关键词「%{key}」相关的内容*/
	private void noSearchContent(){
		// Reuses the server-nothing overlay, with text saying the searched content is not among
		// the favourites and an empty second line.
		errorLayout.setVisibility(View.GONE);
		no_net_layout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.VISIBLE);
		favouriteText1.setText("您未收藏该内容");
		favouriteText2.setText("");
	}
	/*隐藏所有 ErrorLayout 方法*/
	final void hideAllErrorLayout(){
		no_net_layout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
		stopProgressAnim();
	}

	/*暂无任何收藏信息*/
	final void noContent(){
		// Same overlay as noSearchContent, but with text saying there are no favourites yet and
		// asking the user to add some.
		errorLayout.setVisibility(View.GONE);
		no_net_layout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.VISIBLE);
		favouriteText1.setText("您还没有任何收藏信息");
		favouriteText2.setText("赶紧去收藏吧");
	}
	/*设置mugen*/
	private void setMugen() {
		// Mugen watches the RecyclerView's scrolling and calls FavouriteLoadMoreCallback, which is
		// handed this activity, when more items are wanted.
		attacher = Mugen.with(favouriteRecyclerview,
				new FavouriteLoadMoreCallback(this))
				.start();
		attacher.setLoadMoreEnabled(true);
		// Load-more fires once the scroll comes within two items of the end of the list.
		attacher.setLoadMoreOffset(2);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar's back arrow closes the screen; the item still passes on to the superclass.
		if (id == android.R.id.home) {
			finishActivity();
		}
		return super.onOptionsItemSelected(item);
	}



	/*服务器错误*/
	final void serverFail(){
		// Shows only the server-error overlay.
		errorLayout.setVisibility(View.VISIBLE);
		no_net_layout.setVisibility(View.GONE);
		serverNothingLayout.setVisibility(View.GONE);
	}
	/*开始Progress 动画*/
	private void startProgressAnim() {
		// The background of loading_img must be an AnimationDrawable, or this cast throws.
		progressLayout.setVisibility(View.VISIBLE);
		((AnimationDrawable) loadingImageView.getBackground()).start();
	}
	/*停止Progress 动画*/
	final void stopProgressAnim() {
		progressLayout.setVisibility(View.GONE);
		((AnimationDrawable) loadingImageView.getBackground()).stop();
	}

	/*打开分类的排行页面，本地没有配置时先请求配置*/
	final void startRankingPages(final int categoryId) {
		// With no cached config, the config is fetched first and FavouriteRankingCallback receives
		// the category id to carry on with.
		if(TextUtils.isEmpty(DataUtils.getConfigBean(this))){
			ApiService.getInstance().getConfig(this,DataUtils.getCookie(this), volleyQueue, null, new FavouriteRankingCallback(this,categoryId));

		}else{
			GetConfigData config = new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class);
			String ranking = config.getProvider_list();
			Intent it = new Intent(this, WebViewActivity.class);
			// The ranking url is the config's provider_list string with the id appended: a
			// provider_list of "P" and a categoryId of 12 give "P12".
			it.putExtra("url", ranking + categoryId);
			it.putExtra("categoryId", categoryId);
			lanuchAcitvity(it);
		}

	}

	/*item Long Click */
	@Override
	public void onItemLongClick(View view, int position) {
		// Records the position and shows the delete dialog; this activity is handed to it and the
		// confirmed delete arrives in onClick under remove_del.
		pos=position;
		delFavouriteDialog = new DelFavouriteDialog(FavourteActivity.this,R.style.Del_Theme_Dialog, this);
		delFavouriteDialog.show();
	}

	/**
	 * onLoadingFinished and onLoadingStarted only hide or show the top progress bar.
	 */
	@Override
	public void onLoadingFinished() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted() {
		progressBar.setVisibility(View.VISIBLE);
	}
}
