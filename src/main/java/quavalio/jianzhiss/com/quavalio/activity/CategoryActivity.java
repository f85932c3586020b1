/*
 * Shows a two-level category browser: a vertical list of second-level categories in category2 and
 * a three-column grid of third-level items in category3. Start-up loads page 1 of the second-level
 * list through ApiService, with CategoryLevel2Callback receiving the result. Picking an entry
 * either reuses the third-level list cached on that entry or requests it by the entry's category
 * id. Both lists page through Mugen load-more attachers whose callbacks are given this activity.
 * Paging state lives in v2page for the second level and in a page number stored on each
 * second-level entry for the third. Pending Volley requests are cancelled when the activity is
 * destroyed.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.attachers.BaseAttacher;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel2Adapter;
import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel3Adatper;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.GetSecondCategoryV2;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCategoryReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetV2CategoryReq;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class CategoryActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    GetSecondCategoryV2 v2;
    /**
     * Second-level entries in display order. Positions passed to itemClick and httpGetV3List index
     * into this list, and each entry also carries its own third-level list and page number.
     */
    ArrayList<GetSecondCategoryV2> category2List = new ArrayList<>();
    /**
     * Replaced in itemClick by the selected entry's third-level list.
     */
    ArrayList<CategorySearch> category3List = new ArrayList<>();
    CategoryLevel2Adapter level2Adapter;
    LinearLayoutManager level2LinearLayoutManager;
    CategoryLevel3Adatper level3Adatper;
    /**
     * Set when smoothMoveToPosition or moveToPosition had to scroll past the visible range,
     * meaning the target was brought on screen but not aligned; mIndex holds that target.
     */
    boolean move = false;
    int mIndex = 0;
    /**
     * Page size for second-level requests; third-level requests use 30 instead.
     */
    private int page_size = 20;

    boolean V3hasMoreData = true;
    private int v3page = 1;
    LoadingListener V3mListener;
    private BaseAttacher V3attacher;
    boolean V3isLoading;

    String name = "";


    @Bind(R.id.category2)
    RecyclerView category2;

    @Bind(R.id.category3)
    RecyclerView category3;


    @Bind(R.id.loadingImageView)
    ImageView loadingImageView;
    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;


    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;

    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;

    @Bind(R.id.nothing_content)
    TextView serverNothingText;



    @Bind(R.id.layout_servernotwork_CategoryActivity_buttom)
    TextView serverNothingOtherinfo;

    @Bind(R.id.server_nothing_layout)
    RelativeLayout serverNothingLayout;


    @Bind(R.id.no_net_reload)
    TextView noNetReload;
    @Bind(R.id.no_net_layout)
    RelativeLayout noNetErrorLayout;


    /**
     * Next second-level page to request. getCategoryList resets it to 1 for a fresh load and
     * otherwise sends it unchanged; this class never advances it.
     */
    boolean V2hasMoreData = true;
    int v2page = 1;
    boolean noContains = false;

    /**
     * Index of the second-level entry whose third-level grid is showing. It is set in itemClick
     * only when that entry already had items.
     */
    int V2position;
    private BaseAttacher V2attacher;
    boolean V2isLoading;
    private LoadingListener V2mListener;

    /**
     * Provider-list URL prefix, parsed from the stored config on first use and then reused;
     * startRankingPages appends a category id to it.
     */
    private String urlStart;
    String categoryId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initViews() {
        level2LinearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        category2.setLayoutManager(level2LinearLayoutManager);
        category2.addOnScrollListener(new CategoryScrollListener(this));
        category3.setLayoutManager(new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false));

        noNetReload.setOnClickListener(this);
        tipReloadNodata.setOnClickListener(this);

        // Without a network only the no-network layout shows and no request is made. The load-more
        // helpers are attached either way, for the lists that its reload brings.
        if (!isNetConnected()) {
            noWifi();
        } else {
            getCategoryList(false);
        }
        setV2Mugen();
        setV3Mugen();
    }

    /**
     * isLoading true means load-more: the page counter is kept and the full-screen loading
     * animation does not start. false is a fresh load from page 1 with the animation shown.
     * V2isLoading is raised before the request is queued, and the callback receives the same flag.
     */
    final void getCategoryList(boolean isLoading) {
        if (!isLoading) {
            v2page = 1;
            startProgressAnim(loadingImageView);
        }
        GetV2CategoryReq req = new GetV2CategoryReq();
        req.setPage(v2page);
        req.setPage_size(page_size);
        V2isLoading = true;
        ApiService.getInstance().getSecondCategoryListV2(this, DataUtils.getCookie(this), volleyQueue, req, new CategoryLevel2Callback(this, isLoading));
    }


    /**
     * Opens WebViewActivity for a category. With no stored config it shows a progress dialog,
     * fetches the config first and hands the id to CategoryConfigCallback. With a config it builds
     * the URL from the cached prefix: for example, prefix "p/" and id "7" give url "p/7", and the
     * id also goes in as the categoryId extra.
     */
    final void startRankingPages(String id) {
        if (!isNetConnected()) {
            showToast("未连接网络");
            return;
        }

        if (TextUtils.isEmpty(DataUtils.getConfigBean(this)))
        {
           //请求config
            startProgressDialog();
            ApiService.getInstance().getConfig(this,DataUtils.getCookie(this),
                    volleyQueue,null,new CategoryConfigCallback(this,id));

        }else
        {
            // Parsing happens once per activity; later calls reuse urlStart even if the stored
            // config changes.
            if (TextUtils.isEmpty(urlStart)) {
                //json转换为配置对象
                GetConfigData bean = new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class);
                urlStart = bean.getProvider_list();
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", urlStart + id);
            intent.putExtra("categoryId", id);
            lanuchAcitvity(intent);
        }

    }

    /**
     * Clears all three status layouts. It touches neither the loading animation nor
     * progressLayout.
     */
    final void hideAllErrorLayout() {
        noNetErrorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);

    }

    /**
     * noWifi, noContent and serverFail each show exactly one status layout and hide the other two.
     */
    final void noWifi() {
        noNetErrorLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);

    }

    final void noContent() {
        errorLayout.setVisibility(View.VISIBLE);
        noNetErrorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);

    }


    /**
     * Same visibility as noContent, but any exception from the views is caught and printed rather
     * than thrown.
     */
    final void serverFail() {
        try {
            errorLayout.setVisibility(View.VISIBLE);
            noNetErrorLayout.setVisibility(View.GONE);
            serverNothingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests third-level items for one second-level entry, 30 per page; psotion must be a valid
     * index into category2List. For load-more, the entry's stored page is advanced before the
     * request is sent: an entry at page 1 asks for page 2 and now reads 2, whatever the response.
     * A fresh load asks for page 1 without resetting the entry's page.
     */
    final void httpGetV3List(boolean isLoading, String fidString, int psotion) {
        GetCategoryReq req = new GetCategoryReq();
        req.setFid(fidString);
        req.setPage_size(30);
        if (isLoading) {
            int pageV3 = category2List.get(psotion).getPage() + 1;
            Udebug.i("三级类目 页码=====" + pageV3);
            category2List.get(psotion).setPage(pageV3);
            req.setPage(pageV3);
        } else {
            req.setPage(1);
        }
        ApiService.getInstance().getCategoryListByFid(this, DataUtils.getCookie(this), volleyQueue, req, new CategoryLevel3Callback(this, psotion, isLoading));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either value becomes null when the starting intent lacks that extra, replacing the
        // empty-string defaults.
        categoryId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void itemClick(View view, int pos) {

        // A non-empty cached list is shown at once with a new adapter, and the tapped entry is
        // scrolled into place and marked selected. An entry with no cached items instead triggers
        // a page-1 request, and selection and V2position are left as they were.
        category3List = category2List.get(pos).getCategoryV3List();
        if (category3List != null && category3List.size() > 0) {
            category3.setAdapter(level3Adatper = new CategoryLevel3Adatper(this, category3List, new CategoryItemClickListener(this)));
            //滑动到指定位置
            move(pos);
            V2position = pos;
            level2Adapter.setSelectedPosition(pos);
        } else {
            httpGetV3List(false, category2List.get(pos).getCategory_id(), pos);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Load-more fires when category2 scrolls to within 2 items of its end. The callback receives
     * this activity.
     */
    private void setV2Mugen() {
        V2attacher =
                Mugen.with(category2, new CategoryLevel2LoadMoreCallback(this)).start();
        V2attacher.setLoadMoreEnabled(true);
        V2attacher.setLoadMoreOffset(2);
    }

    private void setV3Mugen() {
        V3attacher =
                Mugen.with(category3, new CategoryLevel3LoadMoreCallback(this)).start();
        V3attacher.setLoadMoreEnabled(true);
        V3attacher.setLoadMoreOffset(2);
    }

    /**
     * Brings item n of category2 toward the top with animation, choosing a case by where n sits
     * relative to the visible range. Example: with first visible 5 and last 12, n 8 scrolls by the
     * top of child 3 (8 - 5), aligning it. n 3 is above the range and is scrolled to directly. n
     * 20 is only scrolled on screen, so move is set to mark it unaligned.
     */
    private void smoothMoveToPosition(int n) {
        final int firstItem = level2LinearLayoutManager.findFirstVisibleItemPosition();
        final int lastItem = level2LinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            category2.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = category2.getChildAt(n - firstItem).getTop();
            category2.smoothScrollBy(0, top);
        } else {
            category2.smoothScrollToPosition(n);
            move = true;
        }
    }


    //RecyclerView 跳转到制定位置
    final void move(int n) {
        // Rejects positions outside the adapter with a toast. stopScroll halts any fling first, so
        // the visible range read next is current.
        if (n >= 0 && n < level2Adapter.getItemCount()) {
            mIndex = n;
            category2.stopScroll();
            smoothMoveToPosition(n);
        } else {
            Toast.makeText(this, "超出范围了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same three cases as smoothMoveToPosition, but jumps without animation.
     */
    private void moveToPosition(int n) {
        final int firstItem = level2LinearLayoutManager.findFirstVisibleItemPosition();
        final int lastItem = level2LinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            category2.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = category2.getChildAt(n - firstItem).getTop();
            category2.scrollBy(0, top);

        } else {
            category2.scrollToPosition(n);
            move = true;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_reload:
                // An offline reload still shows the loading animation for one second, then runs
                // CategoryNoWifiTask with this activity. Online, it goes straight to a fresh
                // first-page load.
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    //一秒后显示错误页面
                    new Handler().postDelayed(new CategoryNoWifiTask(this), 1 * 1000);
                } else {
                    hideAllErrorLayout();
                    getCategoryList(false);
                }
                break;
            case R.id.tip_reload_nodata:
                // The empty-state reload skips the delay and shows the no-network layout at once
                // when offline.
                if (!isNetConnected()) {
                    noWifi();
                } else {
                    //重新刷新一遍界面
                    hideAllErrorLayout();
                    getCategoryList(false);
                }
                break;
        }
    }


    /**
     * The image's background must be an AnimationDrawable, or the cast throws ClassCastException.
     * stopProgressAnim has the same requirement.
     */
    private void startProgressAnim(ImageView imageView) {
        //父容器动画可见
        progressLayout.setVisibility(View.VISIBLE);
        //开始动画
        AnimationDrawable animationDrawble = (AnimationDrawable) imageView.getBackground();
        animationDrawble.start();
    }

    final void stopProgressAnim(ImageView imageView) {
        //父容器不可见
        progressLayout.setVisibility(View.GONE);
        //停止动画
        AnimationDrawable animationDrawble = (AnimationDrawable) imageView.getBackground();
        animationDrawble.stop();
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued Volley requests tagged with this activity, so they deliver no results
        // after it is destroyed.
        if (volleyQueue != null)
            volleyQueue.cancelAll(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
