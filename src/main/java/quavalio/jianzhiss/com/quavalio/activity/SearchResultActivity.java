/*
 * Runs a search screen that sends paged search requests and 20-item suggestion requests through
 * ApiService. It switches among the result list, suggestion list, progress animation and the
 * no-network, server-error and no-result layouts. initViews sets up the lists and refresh view,
 * and starts a first search when intent keywords are present and the network is connected. It also
 * sets the edit-text hint from cached config or a config request. Each callback and listener
 * created here receives this activity, and the package-private state and final methods are open to
 * those same-package classes.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.attachers.BaseAttacher;
import com.stats.agent.StatsAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.SearchResultAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.SearchTipAdatper;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.SuggestRespData;
import quavalio.jianzhiss.com.quavalio.entity.request.SearchReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SuggestReq;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
   @Bind(R.id.recycler_view) RecyclerView recyclerView;
   @Bind(R.id.tip_reload_nodata) TextView tipReloadNodata;
   @Bind(R.id.no_net_layout) RelativeLayout no_net_layout;
   @Bind(R.id.progress_layout) RelativeLayout progressLayout;
   @Bind(R.id.no_net_reload) TextView noNetReload;
   @Bind(R.id.errorLayout) RelativeLayout errorLayout;
   @Bind(R.id.server_nothing_layout) RelativeLayout serverNothingLayout;
   @Bind(R.id.loadingImageView) ImageView loadingImageView;
   @Bind(R.id.search_edittext) EditText searchEditText;
   @Bind(R.id.search_del) ImageView searchDel;
   @Bind(R.id.search_cancel) TextView searchCancel;
   @Bind(R.id.search_icon) ImageView searchIcon;
   @Bind(R.id.search_layout) LinearLayout searchLayout;
   @Bind(R.id.nothing_content) TextView nothingContent;
   @Bind(R.id.search_tip_list) RecyclerView searchTipList;
   @Bind(R.id.search_result_frame) FrameLayout searchResultFrame;
   @Bind(R.id.xrefreshview) XRefreshView xRefreshView;

   SearchResultAdapter adapter;
   SearchTipAdatper tipAdatper;

   /**
    * Replaced in initViews by the intent's "keywords" extra, which may be null; the emptiness
    * checks use TextUtils.isEmpty, which treats null as empty.
    */
   String keywords = "";

   public boolean hasNextPage = true;

   /**
    * One-based page sent with each search. A fresh search (upLoad false) resets it to 1, while a
    * load-more search sends whatever value it holds.
    */
   int page = 1;
   /**
    * Results requested per search page; suggestion requests use their own size of 20.
    */
   private int page_size = 100;
   List<SuggestRespData> tipList = new ArrayList<>();

   int lastVisibleItem = 0;
   private boolean isBottom = false;
   ArrayList<MainProviderBody> category_list = new ArrayList<>();
   ArrayList<MainProviderInfo> provider_list = new ArrayList<>();

   BaseAttacher attacher;

   /**
    * Set true by httpSearch before the request is issued, so it is already true while the request
    * is pending.
    */
   boolean isLoading;
   /**
    * Starts true and is cleared by searchStart when focus moves from the edit text to the cancel
    * button.
    */
   boolean edittextHasFoucs = true;

   /**
    * These listeners are constructed during field initialisation, before onCreate, so at that
    * point the activity's view fields are still null.
    */
   OnItemChildClickListener productItemViewListener = new SearchResultProviderClickListener(this);
   OnItemChildClickListener productJustItemListener = new SearchResultCategoryClickListener(this);
   OnItemClickListener type1Listener = new SearchResultProviderItemClickListener(this);
   OnItemClickListener type1ViewListener = new SearchResultLinkItemClickListener(this);
   OnItemClickListener productMoreItemListener = new SearchResultRankingClickListener(this);

   /**
    * The progress layout is left alone, so startProgressAnim calls this first and then shows
    * progress; the toolbar is hidden here too, as in onResume.
    */
   final void hideAllErrorLayout() {
      searchTipList.setVisibility(View.GONE);
      no_net_layout.setVisibility(View.GONE);
      errorLayout.setVisibility(View.GONE);
      serverNothingLayout.setVisibility(View.GONE);
      mToolBar.setVisibility(View.GONE);
   }

   final void hideTipLayout() {
      searchTipList.setVisibility(View.GONE);
      searchResultFrame.setVisibility(View.VISIBLE);
   }

   /**
    * With upLoad false this is a new search: page goes back to 1 and the progress dialog starts.
    * With true, the current page is kept. The keyword must not be null, since URLEncoder.encode
    * would throw.
    */
   final void httpSearch(boolean upLoad, String keyword) {
      searchStart(true);
      if (!upLoad) {
         page = 1;
         startProgressDialog();
      }
      //encode
      String encodeKey = "";
      try {
         // Form encoding, for example "red shoe" becomes "red+shoe" and non-ASCII characters
         // become UTF-8 %XX escapes. If the catch ran, the request would carry an empty keyword.
         encodeKey = URLEncoder.encode(keyword, "UTF-8");
      } catch (UnsupportedEncodingException e1) {
         e1.printStackTrace();
      }

      hideAllErrorLayout();
      SearchReq req = new SearchReq();
      req.setKeyword(encodeKey);
      req.setPage_size(page_size);
      req.setPage(page);
      req.setType("0");
      isLoading = true;
      // upLoad is handed to the callback along with this activity.
      ApiService.getInstance()
            .search(this, DataUtils.getCookie(this), volleyQueue, req, new SearchResultCallback(this, upLoad));
   }

   /**
    * Uses the keywords field rather than the string last searched, for example keywords abc shows
    * 没找到 "abc".
    */
   final void noContent() {
      stopProgressAnim();
      errorLayout.setVisibility(View.GONE);
      no_net_layout.setVisibility(View.GONE);
      serverNothingLayout.setVisibility(View.VISIBLE);
      searchTipList.setVisibility(View.GONE);
      nothingContent.setText("没找到 \"" + keywords + "\"");
   }

   /**
    * Unlike serverFail, this leaves the suggestion list's visibility unchanged.
    */
   final void noWifi() {
      no_net_layout.setVisibility(View.VISIBLE);
      errorLayout.setVisibility(View.GONE);
      serverNothingLayout.setVisibility(View.GONE);
      stopProgressAnim();
   }

   //do not remove params
   private void searchStart(boolean isInputAction) {
      if (isInputAction) {
         //初始化并请求焦点
         searchCancel.setFocusable(true);
         searchCancel.setFocusableInTouchMode(true);
         searchCancel.requestFocus();
         edittextHasFoucs = false;
      }
   }

   final void serverFail() {
      errorLayout.setVisibility(View.VISIBLE);
      searchTipList.setVisibility(View.GONE);
      no_net_layout.setVisibility(View.GONE);
      serverNothingLayout.setVisibility(View.GONE);
      stopProgressAnim();
   }

   /**
    * Attaches load-more paging to the result list with an offset of 1 item.
    */
   private void setMuge() {
      attacher = Mugen.with(recyclerView, new SearchResultLoadMoreListener(this)).start();
      attacher.setLoadMoreEnabled(true);
      attacher.setLoadMoreOffset(1);
   }

   /**
    * Requests up to 20 suggestions for the current keywords field and sets no visibility itself.
    */
   final void showTipLayout() {
      SuggestReq req = new SuggestReq();
      req.setPage_size(20);
      String encodeKey = "";
      try {
         encodeKey = URLEncoder.encode(keywords, "UTF-8");
      } catch (UnsupportedEncodingException e1) {
         e1.printStackTrace();
      }
      req.setKeyword(encodeKey);

      //suggest
      ApiService.getInstance()
            .suggest(this, DataUtils.getCookie(this), volleyQueue, req, new SearchSuggestCallback(this));
   }

   /**
    * loadingImageView's background must be an AnimationDrawable; anything else throws
    * ClassCastException at the cast.
    */
   private void startProgressAnim() {
      hideAllErrorLayout();
      progressLayout.setVisibility(View.VISIBLE);
      AnimationDrawable anim = (AnimationDrawable) loadingImageView.getBackground();
      anim.start();
   }

   final void startRankingPages(String categoryId) {
      // Without cached config, the config is fetched first and categoryId goes to its listener;
      // with cached config, the web page opens at once.
      if (TextUtils.isEmpty(DataUtils.getConfigBean(this))) {
         startProgressDialog();
         ApiService.getInstance()
               .getConfig(this, DataUtils.getCookie(this), volleyQueue, null, new SearchResultConfigResponseListener(this, categoryId));
      } else {
         GetConfigData data = new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class);
         Intent intent = new Intent(this, WebViewActivity.class);
         // The URL is plain concatenation, for example a provider_list of base/ and categoryId 12
         // gives base/12.
         intent.putExtra("url", data.getProvider_list() + categoryId);
         intent.putExtra("categoryId", categoryId);
         lanuchAcitvity(intent);
      }
   }

   /**
    * Same AnimationDrawable precondition as startProgressAnim; only the progress layout is hidden,
    * and the other layouts keep their state.
    */
   final void stopProgressAnim() {
      progressLayout.setVisibility(View.GONE);
      AnimationDrawable anim = (AnimationDrawable) loadingImageView.getBackground();
      anim.stop();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Only a press checks focus: if the focused view is an EditText and the press lands outside
      // it, the keyboard closes before normal dispatch.
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
         View view = getCurrentFocus();
         if (isShouldHideInput(view, ev)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
               // view is non-null here because isShouldHideInput returns false for null.
               imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
         }
         return super.dispatchTouchEvent(ev);
      }
      // Other actions go straight to the window and then to onTouchEvent. This matches Activity's
      // own path, which adds onUserInteraction only for presses.
      return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_search_result;
   }

   @Override
   protected void initViews() {
      //init refresh view
      final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(linearLayoutManager);
      // Pull-to-refresh and pull-to-load are both disabled below; the pinned time is in
      // milliseconds.
      xRefreshView.setPinnedTime(1000);
      xRefreshView.setMoveForHorizontal(true);
      xRefreshView.setPinnedContent(false);
      xRefreshView.setEnabled(false);
      xRefreshView.setPullLoadEnable(false);
      xRefreshView.setAutoRefresh(false);
      //update footer view
      XRefreshViewFooter footerView = new XRefreshViewFooter(this);

      xRefreshView.setCustomFooterView(footerView);

      //listener
      xRefreshView.setXRefreshViewListener(new SearchResultRefreshListener(this));

      xRefreshView.setOnRecyclerViewScrollListener(new SearchResultScrollListener(this));

      // onTouchEvent reads this and skips hiding the keyboard while it is still null.
      manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

      titleLayout.setVisibility(View.GONE);
      searchIcon.setVisibility(View.GONE);

      noNetReload.setOnClickListener(this);
      tipReloadNodata.setOnClickListener(this);
      searchCancel.setOnClickListener(this);
      searchCancel.setVisibility(View.VISIBLE);
      searchDel.setOnClickListener(this);
      //tips config
      searchTipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      keywords = getIntent().getStringExtra("keywords");

      hideAllErrorLayout();
      // With keywords passed in, the search starts right away, or the no-network layout shows.
      // The hint setup and the edit-text listeners below are attached either way.
      if (!TextUtils.isEmpty(keywords)) {
         searchEditText.setText(keywords);
         searchDel.setVisibility(View.VISIBLE);
         searchEditText.setSelection(searchEditText.getText().length());
         if (!isNetConnected()) {
            noWifi();
         } else {
            httpSearch(false, keywords);
         }
      }

      // The hint comes from the cached config JSON when present; otherwise a config request is
      // sent to fetch it.
      if (TextUtils.isEmpty(DataUtils.getConfigBean(this))) {
         ApiService.getInstance()
               .getConfig(this, DataUtils.getCookie(this), volleyQueue, null, new SearchResultHintResponseListener(this));
      } else {
         GetConfigData data = new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class);
         searchEditText.setHint(data.getSearch().getIndex());
      }

      searchEditText.setOnEditorActionListener(new SearchEditorActionListener2(this));

      searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));

      searchEditText.addTextChangedListener(new SearchTextWatcher(this));

      searchEditText.setOnKeyListener(new SearchKeyListener(this));
      // Focus is taken after the listeners are attached, so the focus listener is already in
      // place.
      searchEditText.setFocusable(true);
      searchEditText.requestFocus();
      searchEditText.setFocusableInTouchMode(true);
      searchEditText.setTypeface(Typeface.SANS_SERIF);
   }

   /**
    * Returns true only for an EditText when the touch falls outside its box, and the bounds are
    * exclusive. For example, left 100, top 200, width 300, height 50 keeps 100<x<400 and
    * 200<y<250, so x=400 hides the keyboard. Null or other views return false.
    */
   public boolean isShouldHideInput(View v, MotionEvent event) {
      if (v != null && (v instanceof EditText)) {
         int[] l = { 0, 0 };
         v.getLocationInWindow(l);
         int left = l[0];
         int top = l[1];
         int bottom = top + v.getHeight();
         int right = left + v.getWidth();
         if (event.getX() > left && event.getX() < right
               && event.getY() > top && event.getY() < bottom) {
            return false;
         } else {
            return true;
         }
      }
      return false;
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         // Both reload buttons behave the same: stop at the no-network layout when offline,
         // otherwise show progress and run a fresh search for the keywords field.
         case R.id.no_net_reload:
            if (!isNetConnected()) {
               noWifi();
               return;
            }
            startProgressAnim();
            httpSearch(false, keywords);
            break;
         case R.id.tip_reload_nodata:
            if (!isNetConnected()) {
               noWifi();
               return;
            }
            startProgressAnim();
            httpSearch(false, keywords);
            break;
         case R.id.search_del://delete all content
            // Clearing the text also notifies the SearchTextWatcher attached in initViews.
            searchEditText.setText("");
            break;
         case R.id.search_cancel://finish this activity
            finishActivity();
            StatsAgent.onEvent(getApplicationContext(), "searchCancel");
            break;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The toolbar is hidden again on every resume.
      mToolBar.setVisibility(View.GONE);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // All three checks are needed: there may be no focused view, it may have no window token,
         // and manager is null until initViews runs. HIDE_NOT_ALWAYS does not hide a keyboard
         // shown with SHOW_FORCED.
         if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && manager != null) {
            // 隐藏软键盘
            manager.hideSoftInputFromWindow(SearchResultActivity.this.getCurrentFocus().getWindowToken(),
                  InputMethodManager.HIDE_NOT_ALWAYS);
         }
      }
      return super.onTouchEvent(event);
   }

   /**
    * Assigned in initViews; null before that.
    */
   protected InputMethodManager manager;
}
