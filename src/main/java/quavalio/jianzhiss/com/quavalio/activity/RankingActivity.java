/*
 * Shows a provider ranking for one category, split into tabbed pages. onCreate reads the category
 * id from the intent and, when online, requests the provider list. The response's order_by_list is
 * parsed into an ordered map, and each entry becomes one tab button and one RankingFragment; the
 * tab strip and the ViewPager keep each other's selection in step. A pop-up menu can toggle a
 * favourite, share after a background image download, or open a declaration page, and the last
 * loaded response in data feeds both the favourite state and the share content. Small helpers
 * switch the error panels, and each leaves at most one of them visible.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.RankingAdatper;
import quavalio.jianzhiss.com.quavalio.entity.CategoryOrder;
import quavalio.jianzhiss.com.quavalio.entity.DeclareResp;
import quavalio.jianzhiss.com.quavalio.entity.GetProviderListData;
import quavalio.jianzhiss.com.quavalio.entity.JsShareEntity;
import quavalio.jianzhiss.com.quavalio.entity.ProviderList;
import quavalio.jianzhiss.com.quavalio.entity.request.CategoryIdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CollectRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetProviderListReq;
import quavalio.jianzhiss.com.quavalio.entity.response.CollectResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListResponse;
import quavalio.jianzhiss.com.quavalio.fragment.BaseFragment;
import quavalio.jianzhiss.com.quavalio.fragment.RankingFragment;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.ImageUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.utils.wechat.WechatUtils;
import quavalio.jianzhiss.com.quavalio.view.MenuPopuWindow;
import quavalio.jianzhiss.com.quavalio.view.ShareActionSheet;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabRankingButton;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabRankingLayout;
import quavalio.jianzhiss.com.quavalio.volley.ItailorVolley;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHResponseListener;

/**
 * @功能: 服务商排行榜
 *
 */
@Deprecated
public class RankingActivity extends BaseActivity implements View.OnClickListener, ShareActionSheet.OnActionSheetSelectedWechat, ShareActionSheet.OnActionSheetSelectedPyq, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;
    @Bind(R.id.no_net_errorLayout)
    RelativeLayout no_net_layout;
    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;
    @Bind(R.id.no_net_reload)
    TextView noNetReload;
    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;
    @Bind(R.id.server_nothing_layout)
    RelativeLayout serverNothingLayout;
    @Bind(R.id.loadingImageView)
    ImageView loadingImageView;
    /**
     * Written by the share download thread and read inside runOnUiThread when the share sheet
     * opens; it holds the most recently downloaded share image.
     */
    Bitmap bitmap;
    RankingAdatper adatper;
    @Bind(R.id.ranking_viewpager)
    ViewPager pager;
    private RankingFragmentAdapter rankingFragmentAdapter;
    ArrayList<CategoryOrder> list;
    private int index = 0;
    /**
     * Holds one fragment per sort key, in the map's iteration order. It is rebuilt on each
     * successful load and shared with the pager adapter and the page-change listener, which both
     * index it by page position.
     */
    private ArrayList<BaseFragment> mFragmentList;
    /**
     * Set to -1 when the intent carries no categoryId; getProviderList then returns without
     * sending a request.
     */
    private int categoryId;
    private boolean allExpose;
    /**
     * Updated on every page selection in the pager listener.
     */
    private int tabPosition;
    /**
     * Maps each sort key to its tab title. Gson's LinkedTreeMap keeps the JSON key order, and that
     * order fixes the order of tabs and pages.
     */
    private LinkedTreeMap<String, String> map;
    @Bind(R.id.layout_jtab)
    JTabRankingLayout mJTabLayout;
    /**
     * Holds only the most recently created tab button, because each loop pass in fillIntoDatas1
     * replaces it.
     */
    JTabRankingButton jTabButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    /**
     * The generic error panel starts hidden, and the no-data tip becomes a reload trigger handled
     * in onClick.
     */
    @Override
    protected void initViews() {
        errorLayout.setVisibility(View.GONE);
        tipReloadNodata.setOnClickListener(this);
    }

    /**
     * The last successful provider-list payload, null until a load succeeds. Its collection id is
     * changed in place after collect or uncollect, so the next favourite tap does the opposite.
     */
    private GetProviderListData data;
    /**
     * Created on the first showMenu call and reused after that.
     */
    private MenuPopuWindow menuPopuWindow;

    /**
     * Requests the provider list for a category, optionally with a sort key, and sends the result
     * to the tab setup or to an error panel. Callers start the progress dialog, and every exit
     * path stops it, including the -1 early return. A non-"0" errCode or a transport error shows
     * the no-network panel and an error dialog. A success with null data changes nothing, and a
     * null provider list shows the empty panel.
     */
    @Deprecated
    private void getProviderList(int category_id, String order_by) {
        if (category_id == -1) {
            stopProgressDialog();
            return;
        }
        GetProviderListReq getProviderListReq = new GetProviderListReq();
        getProviderListReq.setCategory_id(category_id);
        // An empty or null sort key leaves order_by unset on the request.
        if (!TextUtils.isEmpty(order_by))
            getProviderListReq.setOrder_by(order_by);
        ItailorVolley.getInstance().getProviderList(this, DataUtils.getCookie(this), volleyQueue, getProviderListReq, new JBHResponseListener<GetProviderListResponse>() {
            @Override
            public void onResponse(GetProviderListResponse response) {
                stopProgressDialog();
                if (response.getErrCode().equalsIgnoreCase("0")) {
                    if (response.getData() != null) {
                        data = response.getData();
                        if (response.getData().getProvider_list() == null) {
                            noContent();
                        } else {
                            hideAllErrorLayout();
                            try {
                                // order_by_list arrives as an untyped object, so it is rendered
                                // with toString and parsed again by Gson as a Map. Any exception
                                // here, such as from a null object, is printed and swallowed, and
                                // the tabs and pages are then not built.
                                Object object = response.getData().getOrder_by_list();
                                String maps = object.toString();
                                Udebug.i("object = " + object.toString());
                                Gson gson = new Gson();
                                map = (LinkedTreeMap) gson.fromJson(maps, Map.class);
                                // Zero or one sort option leaves nothing to switch between, so the
                                // tab strip is hidden; a single option's page is still built
                                // below.
                                if (map.size() == 1 || map.size() == 0)
                                    mJTabLayout.setVisibility(View.GONE);
                                else
                                    mJTabLayout.setVisibility(View.VISIBLE);
                                Udebug.i("map-->" + map + "");
                                fillIntoDatas1(response.getData().getProvider_list(), map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                } else {
                    noWifi();
                    showErrorDialog(response.getErrCode());
                }
            }

            @Override
            public void onError(JBHError error) {
                stopProgressDialog();
                noWifi();
                showErrorDialog(error.getErrorCode() + "");
            }
        });
    }


    /**
     * Builds one tab button and one RankingFragment per map entry. The value becomes the tab title
     * and the key becomes the fragment's sort key, and every fragment gets the same provider list.
     * For a map {"1":"A","2":"B"} this gives tabs A and B over pages 0 and 1, with keys "1" and
     * "2". It then links tab and pager selection and installs the adapter.
     */
    private void fillIntoDatas1(ArrayList<ProviderList> provide_list, LinkedTreeMap<String, String> list) {
        mFragmentList = new ArrayList<>();
        for (Iterator<Map.Entry<String, String>> iter = list.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry<String, String> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            jTabButton = new JTabRankingButton(this, R.drawable.tab_ranking_bg_selector, R.color.tab_text_selector);
            jTabButton.setTitle((String) val);
            mJTabLayout.addTab(jTabButton);
            mFragmentList.add(RankingFragment.newInstance(provide_list, categoryId + "", (String) key));
        }
        // A tab tap moves the pager without animation; the page listener below moves the tab
        // highlight when the user swipes.
        mJTabLayout.setTabLayoutListener(new JTabRankingLayout.JTabLayoutListener() {
            @Override
            public void onTabChanged(int index, View v) {
                pager.setCurrentItem(index, false);


            }
        });
        // Highlights the first tab so it matches the pager's starting page 0.
        mJTabLayout.setCurrentIndex(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab highlight follows a swipe only while the activity has a support action
                // bar.
                if (getSupportActionBar() != null) {
                    mJTabLayout.setCurrentIndex(position);
                }
                tabPosition = position;
                // Only page 0 has its onResume called again when it is selected.
                if (position == 0) {
                    BaseFragment f = mFragmentList.get(position);
                    f.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rankingFragmentAdapter = new RankingFragmentAdapter(getSupportFragmentManager(), provide_list, mFragmentList);
        // Keeps up to three pages on each side of the current one alive. With four sort options,
        // no page is torn down while swiping, since any two pages are at most three apart.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(rankingFragmentAdapter);
        // Converts 1 dp to pixels for the screen density, truncated to an int. At density 3.0 this
        // gives a 3 px gap between pages.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra, and getProviderList treats it as nothing to load.
        categoryId = getIntent().getIntExtra("categoryId", -1);

        // When offline, no request is made and the no-network panel is shown. The first load
        // always asks for sort key "1".
        if (!isNetConnected()) {
            noWifi();
        } else {
            startProgressDialog();
            getProviderList(categoryId, "1");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the ranking menu and returns true so that it is shown.
        super.onPrepareOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_ranking, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, and every item still goes on to the base handler.
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the pop-up menu at the top right of the window. It creates the menu on first use and
     * refreshes its favourite state from data once a load has succeeded. The activity itself is
     * passed to the menu's constructor.
     */
    private void showMenu(GetProviderListData data) {
        if (menuPopuWindow == null) {
            menuPopuWindow = new MenuPopuWindow(this, getResources().getDimensionPixelOffset(R.dimen.popMenuwidth), WindowManager.LayoutParams.WRAP_CONTENT, null, 0, 0, this);
        }
        menuPopuWindow.update();
        if (data != null) {
            menuPopuWindow.updateFavourite(data);
        }
        menuPopuWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        menuPopuWindow.setFocusable(true);
        menuPopuWindow.setOutsideTouchable(true);
        menuPopuWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.nullpng));
        // 显示在右上角
        menuPopuWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, getResources().getDimensionPixelOffset(R.dimen.popMenulocationX), getResources().getDimensionPixelOffset(R.dimen.popMenulocationY));
        // A touch outside the menu dismisses it and is consumed. Any other touch returns false and
        // reaches the popup as usual.
        menuPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isMenuOK = false;// 返回值默认为false
                // 点击菜单外部时关闭
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    menuPopuWindow.dismiss();
                    isMenuOK = true;
                }
                return isMenuOK;
            }
        });
    }


    /**
     * Fetches the declaration text for a category and opens DeclareActivity with it in the "info"
     * extra. It passes null where the other requests pass the cookie. A non-"0" errCode or a
     * network error only shows an error dialog.
     */
    private void getDeclare(int mCategory_id) {

        startProgressDialog();
        CategoryIdReq categoryIdReq = new CategoryIdReq();
        categoryIdReq.setCategory_id(mCategory_id);
        ItailorVolley.getInstance().declare(this, null, volleyQueue, categoryIdReq, new JBHResponseListener<DeclareResp>() {
            @Override
            public void onResponse(DeclareResp response) {
                stopProgressDialog();
                String errCode = response.getErrCode();
                if (errCode.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(RankingActivity.this, DeclareActivity.class);
                    intent.putExtra("info", response.getData().getInfo());
                    lanuchAcitvity(intent);
                } else {
                    showErrorDialog(errCode);
                }
            }

            @Override
            public void onError(JBHError error) {
                stopProgressDialog();
                RankingActivity.this.showErrorDialog(error.getErrorCode() + "");
            }
        });
    }

    /**
     * Handles the reload tip and the three pop-up menu items; each menu item first dismisses the
     * menu if it exists.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_reload_nodata:
                // A retry follows the same path as onCreate, again with sort key "1".
                if (!isNetConnected()) {
                    noWifi();
                } else {
                    startProgressDialog();
                    getProviderList(categoryId, "1");
                }
                break;
            case R.id.pop_favourite:
                if (menuPopuWindow != null) {
                    menuPopuWindow.dismiss();
                }
                if (data != null) {
                    // Without a valid token, the user is sent to login and nothing is toggled.
                    if (!verifyToken()) {
                        lanuchAcitvity(new Intent(RankingActivity.this, LoginActivity.class));
                    } else if (isNetConnected()) {
                        // A positive collection id means the category is already a favourite, so
                        // the tap removes it; zero or less adds it. On success, data's id becomes
                        // 0 or the new id, so the next tap does the opposite.
                        if (data.getCollection_id() > 0) {
                            ItailorVolley.getInstance().deleteCollection(this, DataUtils.getCookie(this), volleyQueue, new DelCollectReq(data.getCollection_id()), new JBHResponseListener<CommonResponseEntity>() {
                                @Override
                                public void onResponse(CommonResponseEntity response) {
                                    stopProgressDialog();
                                    String errCode = response.getErrCode();
                                    if (errCode.equalsIgnoreCase("0")) {
                                        startErrorDialog("取消收藏成功");
                                        data.setCollection_id(0);
                                    } else {
                                        showErrorDialog(errCode);
                                    }
                                }

                                @Override
                                public void onError(JBHError error) {
                                    stopProgressDialog();
                                    showErrorDialog(error.getErrorCode() + "");
                                }
                            });
                        } else {
                            CollectRequest collectRequest = new CollectRequest();
                            collectRequest.setType("category");
                            // Collects the category from the intent, not data, with type
                            // "category".
                            collectRequest.setId(categoryId);
                            ItailorVolley.getInstance().collect(this, DataUtils.getCookie(this), volleyQueue, collectRequest, new JBHResponseListener<CollectResponse>() {
                                @Override
                                public void onResponse(CollectResponse response) {
                                    stopProgressDialog();
                                    String errCode = response.getErrCode();
                                    if (errCode.equalsIgnoreCase("0")) {
                                        startErrorDialog("收藏成功");
                                        data.setCollection_id(response.getData().getCollection_id());
                                    } else {
                                        showErrorDialog(errCode);
                                    }
                                }

                                @Override
                                public void onError(JBHError error) {
                                    stopProgressDialog();
                                    showErrorDialog(error.getErrorCode() + "");
                                }
                            });
                        }
                        menuPopuWindow.dismiss();
                    }
                }
                break;
            case R.id.pop_share:
                if (menuPopuWindow != null) {
                    menuPopuWindow.dismiss();
                }
                // Without data the share sheet opens at once with placeholder values. With data, it
                // opens once the share image has loaded.
                if (data == null)
                    ShareActionSheet.showSheet(this, this, this, "g", null, "", "");
                if (data != null) {
                    // ImageUtils.returnBitmap runs on a plain background thread. The progress
                    // dialog and the sheet are touched only inside runOnUiThread, since views
                    // belong to the UI thread.
                    final JsShareEntity entity = data.getShare();
                    startProgressDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = ImageUtils.returnBitmap(entity.getImageUrl());
                            RankingActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopProgressDialog();
                                    ShareActionSheet.showSheet(RankingActivity.this, RankingActivity.this, RankingActivity.this, entity.getTitle(), bitmap, entity.getContent(), entity.getUrl());
                                }
                            });
                        }
                    }).start();
                }
                break;
            case R.id.pop_declare:
                if (menuPopuWindow != null) {
                    menuPopuWindow.dismiss();
                }
                // Uses the intent's category, so this works even before any load has succeeded.
                getDeclare(categoryId);
                break;
        }

    }

    /**
     * Reloads with sort key "1" without starting the progress dialog first.
     */
    @Override
    public void onRefresh() {
        getProviderList(categoryId, "1");
    }

    /**
     * Does nothing when offline; otherwise a new WechatUtils forwards the share to weChatPYQ, just
     * as wechatOnClick forwards to weChat.
     */
    @Override
    public void pyqOnClick(String shareTitel, Bitmap thumbBitmap, String shareContent, String url) {
        if (isNetConnected()) {
            WechatUtils wechatUtils = new WechatUtils(this);
            wechatUtils.weChatPYQ(this, shareTitel, thumbBitmap, shareContent, url);
        }
    }

    @Override
    public void wechatOnClick(String shareTitel, Bitmap thumbBitmap, String shareContent, String url) {
        if (isNetConnected()) {
            WechatUtils wechatUtils = new WechatUtils(this);
            wechatUtils.weChat(this, shareTitel, thumbBitmap, shareContent, url);
        }
    }


    /**
     * Serves pages from the fragment list it is given, so getItem hands back the same instance for
     * a position each time it is asked.
     */
    public class RankingFragmentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<BaseFragment> mList;
        ArrayList<ProviderList> datalist;

        public RankingFragmentAdapter(FragmentManager fm, ArrayList<ProviderList> datalist, ArrayList<BaseFragment> list) {
            super(fm);
            mList = list;
            this.datalist = datalist;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * Tab titles come from the tab strip, so pager titles are empty.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

    }


    /**
     * Shows the generic error panel after a successful load whose provider list is null.
     */
    private void noContent() {
        errorLayout.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    private void serverFail() {
        errorLayout.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * Used in getProviderList for both offline and server failures, and in onCreate and onClick
     * when there is no connection.
     */
    private void noWifi() {
        no_net_layout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    private void hideAllErrorLayout() {
        no_net_layout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * After the base teardown, ButterKnife.unbind calls the generated binder's unbind, which nulls
     * the bound view fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
