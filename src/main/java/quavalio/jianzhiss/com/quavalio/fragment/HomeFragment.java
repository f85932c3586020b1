/*
 * Builds the home tab: a search bar above a pull-to-refresh container whose content is rebuilt
 * from three lists, namely a looping banner, a four-column category grid and one card per provider
 * group. After onCreateView binds the views, initViews either loads the three cached JSON files
 * when offline or starts a refresh, whose onRefresh calls getMainList to send three requests
 * without waiting on each other. Each successful response fills its list and sets its sync flag,
 * and refreshData redraws only when syncBanner, syncCategory and syncProduct are all true.
 * Responses are also saved through TextTools when their hash changes. The error, no-network and
 * empty overlays are switched by noContent, noWifi and serverFail.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.b.a.b;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.MyRecommendActivity;
import quavalio.jianzhiss.com.quavalio.activity.SearchResultActivity;
import quavalio.jianzhiss.com.quavalio.activity.CategoryActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.BannerImageAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.MainCategoryAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.MainProviderSingleAdapter;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.Category2Body;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.entity.request.AddCommonUseReq;
import quavalio.jianzhiss.com.quavalio.entity.request.LogoSizeReq;
import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetIndexBannerListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListForConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.MainCategoryiesResp;
import quavalio.jianzhiss.com.quavalio.entity.response.RecommendResp;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.jianzhiss.com.quavalio.utils.Utils;
import quavalio.jianzhiss.com.quavalio.view.DepthPageTransformer;
import quavalio.jianzhiss.com.quavalio.view.MyGridLayoutManager;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;
import quavalio.jianzhiss.com.quavalio.view.PageControlView;
import quavalio.jianzhiss.com.quavalio.view.looperViewPager.LoopViewPager;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class HomeFragment extends MainBaseTabFragment implements View.OnClickListener, LoadingListener, OnItemClickListener {


    /**
     * Bound views are null before onCreateView and again after onDestroyView unbinds them. For
     * that reason, code that runs later, such as the cache callback and the reload timers, tests
     * xRefreshView or loadingImageView before touching any of them.
     */
    @Bind(R.id.no_net_reload)
    TextView noNetReload;
    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;
    @Bind(R.id.search_del)
    ImageView searchDel;
    private boolean hasMoreData = true;
    private boolean isIncrement;

    /**
     * Sets an empty arguments Bundle so getArguments() returns non-null; nothing in this class
     * reads from it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public HomeFragment() {

    }

    /**
     * Pull-to-refresh container. Its listener, set in initViews, sends onRefresh to
     * getMainList(false), and finishRefresh stops it with a state code.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id
            .search_input_layout)
    LinearLayout searchInputLayout;
    @Bind(R.id.main_linearlayout)
    LinearLayout mainLinearLayout;

    @Override
    protected void setTitle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The three lists refreshData draws from: banner entries, category grid items and provider
     * groups. Network responses clear and refill them in place only when the new data is
     * non-empty. cacheHomeData instead replaces the references with freshly parsed lists from its
     * worker thread.
     */
    ArrayList<RecommendSubEntity> headList = new ArrayList<>();
    ArrayList<Category2Body> mainCategoryList = new ArrayList<>();
    ArrayList<MainProviderBody> mainProviderBodies = new ArrayList<>();

    /**
     * Fallback loader, used when offline and after any request error or non-zero errCode. It
     * starts a new thread that reads the three cache files, parses each with Gson and assigns the
     * lists; then, on the UI thread, it forces all sync flags true and redraws. Any exception from
     * reading or parsing lands in the catch, which shows the no-network or server-fail overlay
     * instead. The method returns true right after start(), without waiting for the thread.
     */
    final boolean cacheHomeData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The files are read in the fixed order banner, category, provider. One
                    // failing read or parse skips every later assignment, so the lists can end up
                    // only partly replaced from cache.
                    String bannerJson = TextTools.ReadTxtFile(false, "home1.txt");
                    String categoryJson = TextTools.ReadTxtFile(false, "home2.txt");
                    String providerJson = TextTools.ReadTxtFile(false, "home3.txt");
                    GetIndexBannerListResp bannerResp = new Gson().fromJson(bannerJson, GetIndexBannerListResp
                            .class);
                    headList = bannerResp.getData();

                    MainCategoryiesResp categoryResp = new Gson().fromJson(categoryJson, MainCategoryiesResp.class);
                    mainCategoryList = categoryResp.getData();

                    GetProviderListForConfigResp providerResp = new Gson().fromJson(providerJson, GetProviderListForConfigResp
                            .class);

                    mainProviderBodies = providerResp.getData();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing is shown once the user has left and the views are unbound.
                            if (xRefreshView == null) {
                                return;
                            }
                            // Setting all three flags lets refreshData pass its gate on cached
                            // data alone. The header then stops with 1 when offline or 2 when
                            // online, never with 0.
                            syncBanner = true;
                            syncCategory = true;
                            syncProduct = true;
                            refreshData();
                            if (!isNetConnected()) {
                                finishRefresh(1);
                            } else {
                                finishRefresh(2);
                            }
                        }
                    });

                } catch (Exception e) {
                    // The error overlays are updated and the trace printed only while the fragment
                    // is attached to a MainActivity; otherwise the exception is dropped.
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (xRefreshView == null) {
                                    return;
                                }
                                if (!isNetConnected()) {
                                    noWifi();
                                    finishRefresh(1);
                                } else {
                                    serverFail();
                                    finishRefresh(2);
                                }
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        return true;
    }

    /**
     * Callers pass 0 after a successful load, 1 when offline and 2 after a server or cache
     * failure. A load that ends after onDestroyView finds the view unbound and stops nothing.
     */
    final void finishRefresh(int STOP_REFRESH_STATE) {
        if (xRefreshView != null) {
            xRefreshView.stopRefresh(STOP_REFRESH_STATE);
        }
    }

    @Bind(R.id.search_edittext)
    EditText searchEditText;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;
    @Bind(R.id.no_net_layout)
    RelativeLayout no_net_layout;
    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;

    /**
     * Hides only the three status overlays; the full-screen progressLayout is hidden separately,
     * by stopProgressAnim.
     */
    private void hideAllErrorLayout() {
        no_net_layout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * Runs from onCreateView right after binding, so every bound field is set here. It styles the
     * search bar and wires the click, refresh, editor, text and focus listeners. It then starts
     * the first load: from cache when offline, otherwise through the refresh header.
     */
    private void initViews() {
        hideAllErrorLayout();

        // Hides the small progressBar; the LoadingListener callbacks below show and hide it
        // afterwards.
        onLoadingFinished();

        /**
         * 设置搜索框背景透明度
         */
        searchLayout.setAlpha(0.9f);
        /**
         * 设置搜索框内容不透明
         */
        searchInputLayout.setAlpha(1.0f);

        tipReloadNodata.setOnClickListener(this);
        noNetReload.setOnClickListener(this);
        searchDel.setOnClickListener(this);
        my_recommend.setOnClickListener(this);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedContent(false);
        // Pull-up loading is turned off, so every getMainList call in this class passes loadMore
        // false.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setCustomFooterView(new XRefreshViewFooter(getActivity()));

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
                super.onHeaderMove(headerMovePercent, offsetY);
                // An offsetY above zero means the header is pulled down, and the search bar is
                // hidden for that time; at zero or below it shows again.
                if (offsetY > 0) {
                    searchLayout.setVisibility(View.INVISIBLE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefresh() {
                getMainList(false);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }

        });
        // The stored config is a JSON string. When present, it is parsed off the UI thread, and
        // only the search hint taken from configData.getSearch().getIndex() is set back on the UI
        // thread.
        if (!TextUtils.isEmpty(DataUtils.getConfigBean(getActivity()))) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final GetConfigData configData = new Gson().fromJson(DataUtils.getConfigBean
                            (getActivity()), GetConfigData.class);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            searchEditText.setHint(configData.getSearch().getIndex());
                        }
                    });
                }
            }).start();
        }
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled. A blank query returns false, so the event
                // is not consumed. A non-blank query is trimmed and sent to SearchResultActivity
                // as the keywords extra, after the keyboard is hidden and b.a is called with
                // "preIntoSearch".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /**
                     * 隐藏软键盘
                     */
                    ((InputMethodManager)searchEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken
                                            (),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        return false;
                    } else {
                        b.a(getActivity(), "preIntoSearch");
                        Intent intent = new Intent();
                        intent.putExtra("keywords", searchEditText.getText().toString().trim());
                        intent.setClass(getActivity(), SearchResultActivity.class);
                        lanuchAcitvity(intent);
                        return true;
                    }
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon follows the trimmed text: blank text hides it and also drops
                // focus, and any other text shows it.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    searchEditText.clearFocus();
                    searchDel.setVisibility(View.GONE);
                } else {
                    searchDel.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens SearchResultActivity with no keywords and then clears focus
                // at once, so a tap on the box leads to the search screen rather than typing here.
                if (hasFocus) {
                    lanuchAcitvity(new Intent(getActivity(),SearchResultActivity.class));
                    searchEditText.clearFocus();
                }
            }
        });
        // The first load. Offline, it shows the no-network overlay and draws from cache. Online,
        // it plays the loading animation and starts the header refresh, whose onRefresh listener
        // calls getMainList(false).
        if (!isNetConnected()) {
            noWifi();
            cacheHomeData();
        } else {
            startProgressAnim(loadingImageView);
            xRefreshView.startRefresh();
        }

    }

    /**
     * Shows errorLayout with the other two overlays hidden, the same visible state serverFail
     * produces. It is used when a response succeeds but brings no data and nothing was loaded
     * before.
     */
    final void noContent() {
        errorLayout.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * Shows no_net_layout and hides the other two overlays. The offline paths of initViews,
     * cacheHomeData and the reload timers end here.
     */
    final void noWifi() {
        no_net_layout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }


    /**
     * Gate flags for refreshData. getMainList clears each one before sending its request, and the
     * matching successful response sets it, so nothing is redrawn until banner, category and
     * provider data have all arrived. A failed request leaves its flag false until cacheHomeData
     * sets all three.
     */
    boolean syncBanner;
    boolean syncCategory;
    boolean syncProduct;

    /**
     * The category most recently tapped in the grid.
     */
    Category2Body category2;

    /**
     * Binding has to come before initViews, which uses every bound field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container,
                false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Opens the ranking page of the provider group at the given position. An out-of-range
     * position, or any exception from startRankingPages, is printed and ignored.
     */
    private OnItemClickListener productMoreItemListener = new OnItemClickListener() {
        @Override
        public void itemClick(View view, int position) {
            try {
                MainProviderBody product = mainProviderBodies.get(position);
                startRankingPages(product.getCategory_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private OnItemClickListener categoryItemListener = new OnItemClickListener() {
        @Override
        public void itemClick(View view, int position) {
            // The position indexes mainCategoryList, the same list the grid adapter was built
            // from. An id of "-1" opens CategoryActivity without extras; any other id is passed
            // along with the category name.
            category2 = mainCategoryList.get(position);
            if (category2 != null) {
                if (category2.getCategory_id().equalsIgnoreCase("-1")) {
                    lanuchAcitvity(new Intent(getActivity(), CategoryActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CategoryActivity.class);
                    intent.putExtra("id", category2.getCategory_id());
                    intent.putExtra("name", category2.getName());
                    lanuchAcitvity(intent);
                }
            }
        }
    };
    @Bind(R.id.my_recommend)
    RelativeLayout my_recommend;

    /**
     * Responses call this with 0, so the refresh header stops on each success even when the sync
     * gate keeps refreshData from drawing. This happens, for example, when the banner arrives
     * while the other two requests are still pending.
     */
    public void refreshData(int error) {
        refreshData();
        finishRefresh(error);
    }

    @Override
    public void onClick(View v) {
        // Both reload buttons behave the same way. Offline, they hide the overlays, play the
        // loading animation for one second and then show the no-network overlay again, sending no
        // request. Online, they call getMainList(false) directly rather than going through the
        // refresh header.
        switch (v.getId()) {
            case R.id.no_net_reload://无网络时候点击加载
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left within the second, unbinding the views.
                            if (loadingImageView == null) {
                                return;
                            }
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                } else {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    getMainList(false);
                }
                break;
            case R.id.my_recommend:
                lanuchAcitvity(new Intent(getActivity(), MyRecommendActivity.class));
                break;
            case R.id.tip_reload_nodata://其他加载失败 点击刷新
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left within the second, unbinding the views.
                            if (loadingImageView == null) {
                                return;
                            }
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                } else {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    getMainList(false);
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, which the delayed callbacks check for. The
        // executor is then shut down so ScrollTask stops posting scroll messages for a banner that
        // no longer exists.
        ButterKnife.unbind(this);
        // The banner of the next view starts its own executor in initBanner.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
    }

    /**
     * LoadingListener callbacks. They toggle only the small progressBar, not the full-screen
     * progressLayout.
     */
    @Override
    public void onLoadingFinished() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Created in initBanner with the no-argument constructor, so it runs on the looper of the
     * thread that called initBanner, which is the UI thread when refreshData runs there.
     * ScrollTask sends message 1000 from the executor thread, and this handler performs the smooth
     * scroll to mCurrentItem. It does so only once both pager and bannerAdapter are set, that is,
     * after setData.
     */
    class UIHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1000:
                    if (pager != null && bannerAdapter != null) {
                        pager.setCurrentItem(mCurrentItem, true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaced on each initBanner call, so they refer to the banner most recently added by
     * refreshData.
     */
    UIHandler mUiHandler;
    PageControlView mdotView;
    LoopViewPager pager;

    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * Each call shuts down the previous executor and schedules a new one, whose ScrollTask first
     * runs after 1 s and then every 5 s. The dot indicator is set up only for a non-empty list.
     */
    public void initBanner(View headerView, ArrayList<RecommendSubEntity> bannerList) {
        mdotView = (PageControlView) headerView.findViewById(R.id.dotView);
        if (bannerList != null && bannerList.size() > 0) {
            mdotView.setCount(bannerList.size());
            mdotView.setVisibility(View.VISIBLE);
        }

        pager = (LoopViewPager) headerView.findViewById(R.id.viewPager);
        pager.setPageTransformer(true, new DepthPageTransformer());
        mUiHandler = new UIHandler();
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
        // ScrollTask runs on this executor's own thread rather than the UI thread. That is why it
        // sends a message to mUiHandler instead of moving the pager itself.
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        mScheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
        // With exactly one banner, setPagingEnabled(true) is called on the LoopViewPager; for any
        // other size, the pager keeps its current setting.
        if (bannerList != null && bannerList.size() == 1) {
            pager.setPagingEnabled(true);
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag or settle clears isContinue, so ScrollTask skips its step. Idle sets it
                // back, so the next scheduled run can scroll again.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isContinue = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isContinue = false;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        isContinue = true;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                //轮播条改变
                if (mdotView != null) {
                    mdotView.setCurrentItem(pos);
                }
                // Keeps mCurrentItem equal to the page shown, whether the user swiped or the
                // handler scrolled, so the next ScrollTask step counts from there.
                mCurrentItem = pos;


            }
        });
    }


    boolean loadFinishData;

    /**
     * Gives the same visible result as noContent. The try/catch prints any exception, such as one
     * from a field left null after unbinding, instead of letting it propagate.
     */
    final void serverFail() {
        try {
            errorLayout.setVisibility(View.VISIBLE);
            no_net_layout.setVisibility(View.GONE);
            serverNothingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Bind(R.id.server_nothing_layout)
    RelativeLayout serverNothingLayout;

    /**
     * Shows the full-screen progressLayout and starts the image's background animation. That
     * background has to be an AnimationDrawable, or the cast throws ClassCastException.
     */
    private void startProgressAnim(ImageView imageView) {
        progressLayout.setVisibility(View.VISIBLE);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
    }

    /**
     * Cleared while the pager is dragged or settling, and set again when it is idle. It is written
     * on the UI thread and read by ScrollTask on the executor thread.
     */
    boolean isContinue = true;

    /**
     * The page the next auto-scroll moves to. ScrollTask advances it, and onPageSelected
     * overwrites it with whatever page is actually selected.
     */
    int mCurrentItem = 0;

    /**
     * Must run after initBanner, which sets pager. It installs a new adapter and moves to a start
     * item derived from the adapter's count. For example, if getCount() returns 4 the pager starts
     * at item 400, and an empty adapter starts at 0.
     */
    public void setData(ArrayList<RecommendSubEntity> bannerList) {
        bannerAdapter = new BannerImageAdapter(getActivity(), bannerList);
        pager.setAdapter(bannerAdapter);
        int number = bannerAdapter.getCount();
        int startItem = number * 100;
        pager.setCurrentItem(startItem);//初始位置为页数的100倍
    }

    private AtomicInteger what = new AtomicInteger(0);

    /**
     * Only reads state and posts a message. The one view call it makes is pager.getCanDeloy(), and
     * it steps only when that returns false and headList is non-empty. Example: with 3 banners and
     * mCurrentItem at 2, the next target is (2 + 1) % 3 = 0.
     */
    class ScrollTask implements Runnable {

        public void run() {
            // One step every 5 s, skipped while the pager is dragged or settling (isContinue false).
            if (isContinue) {
                if (!pager.getCanDeloy() && headList != null && headList.size() > 0) {
                    mCurrentItem = (mCurrentItem + 1) % headList.size();
                    Message msg = mUiHandler.obtainMessage();
                    msg.what = 1000;
                    msg.sendToTarget();
                }
            }
        }

    }


    /**
     * Resets the inherited isCanVisible flag before passing the hint on to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isCanVisible = false;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public int INDEX = 0;
    boolean hasLoadFinish = false;

    /**
     * With loadMore false, it clears the three sync flags and sends the banner, category and
     * provider requests one after another without waiting. Each success fills its list, sets its
     * flag and may call refreshData(0), which draws only once all three flags are set. With
     * loadMore true, only loadFinishData and hasLoadFinish are reset and nothing is sent.
     */
    public void getMainList(boolean loadMore) {
        loadFinishData = false;
        hasLoadFinish = false;
        if (!loadMore) {

            syncBanner = false;

            ApiService.getInstance().getIndexBannerList(getActivity(), DataUtils.getCookie
                    (getActivity()), volleyQueue, new ResponseListener<GetIndexBannerListResp>() {
                @Override
                public void onError(JBHError error) {
                    // Any request error stops the header with the failure state 2 and falls back
                    // to the cached copy through cacheHomeData.
                    finishRefresh(2);
                    if (!cacheHomeData()) {
                        if (headList == null || headList.size() == 0) {
                            serverFail();
                        }
                    }

                }

                @Override
                public void onResponse(final GetIndexBannerListResp response) {
                    // "0" is the success code. Any other value falls back to the cache and leaves
                    // syncBanner false until cacheHomeData sets all three flags.
                    if (response.getErrCode().equalsIgnoreCase("0")) {
                        ArrayList<RecommendSubEntity> data = response.getData();
                        // The save runs on its own thread so hashing and writing stay off the UI
                        // thread. The list update and redraw below proceed without waiting for it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String toJson = new Gson().toJson(response.getData());
                                // The file is rewritten and the hash stored whenever the data's hash
                                // differs from the stored one, the first time too. mApp stays set
                                // after a detach.
                                String md5s = Utils.md5s(toJson);
                                if (!md5s.equalsIgnoreCase(DataUtils.gethome1(mApp))) {
                                    TextTools.appendSaveFileRandomGBK("home1", new Gson().toJson
                                            (response));
                                    DataUtils.storehome1(mApp, md5s);
                                }
                            }
                        }).start();

                        // A null or empty banner list keeps the previous entries, yet syncBanner
                        // is still set and the redraw still runs.
                        if (data != null && data.size() > 0) {
                            if (headList.size() > 0) {
                                headList.clear();
                            }
                            headList.addAll(data);
                        }
                        syncBanner = true;
                        refreshData(0);
                    } else {
                        cacheHomeData();
                    }
                }
            });
            syncCategory = false;
            ApiService.getInstance().getSecondCategoryListForConfig(getActivity(), DataUtils
                    .getCookie(getActivity()), volleyQueue, new
                    ResponseListener<MainCategoryiesResp>() {

                        @Override
                        public void onError(JBHError error) {
                            finishRefresh(2);
                            if (!cacheHomeData()) {
                                if (mainCategoryList == null || mainCategoryList.size() == 0) {
                                    serverFail();
                                }
                            }
                        }

                        @Override
                        public void onResponse(final MainCategoryiesResp response) {

                            // syncCategory is set as soon as errCode is "0", before the data is
                            // checked, so an empty category list does not block the other two from
                            // drawing.
                            if (response.getErrCode().equalsIgnoreCase("0")) {
                                syncCategory = true;
                                ArrayList<Category2Body> data = response.getData();

                                if (data != null && data.size() > 0) {

                                    if (mainCategoryList.size() > 0) {
                                        mainCategoryList.clear();
                                    }
                                    mainCategoryList.addAll(data);
                                    // Unlike the banner, the category cache is written only when
                                    // the list is non-empty.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final String toJson = new Gson().toJson(response.getData
                                                    ());
                                            String md5s = Utils.md5s(toJson);
                                            if (!md5s.equalsIgnoreCase(DataUtils.gethome2(mApp))) {
                                                TextTools.appendSaveFileRandomGBK("home2", new Gson().toJson
                                                        (response));
                                                DataUtils.storehome2(mApp, md5s);
                                            }
                                        }
                                    }).start();
                                    refreshData(0);
                                } else {

                                    // An empty list shows the error overlay only if no categories
                                    // were loaded before. This path calls neither refreshData nor
                                    // finishRefresh.
                                    if (mainCategoryList.size() == 0) {
                                        noContent();
                                    }
                                }
                            } else {
                                cacheHomeData();
                            }
                        }
                    });
            syncProduct = false;
            LogoSizeReq req = new LogoSizeReq();
            // The provider request carries only the logo size "40*40" in its LogoSizeReq.
            req.setLogo_size("40*40");
            ApiService.getInstance().getProviderListForConfig(getActivity(), DataUtils.getCookie
                    (getActivity()), volleyQueue, req, new ResponseListener<GetProviderListForConfigResp>() {

                @Override
                public void onError(JBHError error) {
                    finishRefresh(2);
                    if (!cacheHomeData()) {
                        if (mainProviderBodies.size() == 0) {
                            serverFail();
                        }
                    }
                }

                @Override
                public void onResponse(final GetProviderListForConfigResp response) {

                    if (response.getErrCode().equalsIgnoreCase("0")) {
                        // syncProduct is set only for a non-null list. A null list shows the error
                        // overlay if no groups were loaded before and leaves the flag false, so no
                        // redraw happens until a later load sets it.
                        if (response.getData() != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String toJson = new Gson().toJson(response.getData());
                                    String md5s = Utils.md5s(toJson);
                                    if (!md5s.equalsIgnoreCase(DataUtils.gethome3(mApp))) {
                                        TextTools.appendSaveFileRandomGBK("home3", new Gson().toJson
                                                (response));
                                        DataUtils.storehome3(mApp, md5s);
                                    }
                                }
                            }).start();
                            syncProduct = true;
                            ArrayList<MainProviderBody> data = response.getData();
                            // A non-null but empty list keeps the previous groups and still
                            // redraws.
                            if (data != null && data.size() > 0) {

                                if (mainProviderBodies.size() > 0) {
                                    mainProviderBodies.clear();
                                }
                                mainProviderBodies.addAll(data);
                            }
                            refreshData(0);
                        } else {

                            if (mainProviderBodies.size() == 0) {
                                noContent();
                            }
                        }
                    } else {
                        cacheHomeData();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the home list from scratch. After removeAllViews, it appends the banner, the
     * category grid and one card per provider group in that order, then clears the overlays and
     * the loading animation. It does nothing unless all three sync flags are true and the fragment
     * is attached to a MainActivity.
     */
    final void refreshData() {
        if (syncBanner && syncCategory && syncProduct) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                mainLinearLayout.removeAllViews();
                /**
                 * =====================================1banner===================================
                 */
                View bannerEntity = LayoutInflater.from(getActivity()).inflate(R.layout
                        .item_main_banner, null);

                // initBanner has to come before setData, which uses the pager it looks up. Every
                // redraw also restarts the auto-scroll executor.
                initBanner(bannerEntity, headList);
                setData(headList);

                mainLinearLayout.addView(bannerEntity);
                /**
                 * =====================================2category===================================
                 */
                View categoryEntity = LayoutInflater.from(getActivity()).inflate(R.layout
                        .item_main_category, null);
                MyGridLayoutManager gr = new MyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
                RecyclerView mRecyclerView = (RecyclerView) categoryEntity.findViewById(R.id
                        .category_grid);
                mRecyclerView.setLayoutManager(gr);

                // The adapter and categoryItemListener share mainCategoryList, so a tapped
                // position maps back to the same entry.
                mRecyclerView.setAdapter(new MainCategoryAdapter(getActivity(), mainCategoryList,
                        categoryItemListener));

                mainLinearLayout.addView(categoryEntity);

                /**
                 * =====================================3产品信息===================================
                 */
                for (final MainProviderBody body : mainProviderBodies) {
                    View productEntity = LayoutInflater.from(getActivity()).inflate(R.layout
                            .item_main_produt, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(24, 24, 24, 24);
                    productEntity.setLayoutParams(lp);
                    final LinearLayout rankingTopview = (LinearLayout) productEntity
                            .findViewById(R.id.ranking_top);

                    TextView categoryName_header = (TextView) productEntity
                            .findViewById(R.id.categoryName_header);
                    categoryName_header.setText(body.getName());

                    // Tapping a card's header opens the ranking page of that group's category.
                    // Each listener captures its own final body from the loop.
                    rankingTopview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startRankingPages(body.getCategory_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    final RecyclerView mRecyclerView2 = (RecyclerView) productEntity
                            .findViewById(R.id.category_list);
                    MyLinearLayoutManager llm = new MyLinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false);

                    mRecyclerView2.setLayoutManager(llm);
                    mRecyclerView2.setAdapter(new MainProviderSingleAdapter(getActivity(),
                            body.getProvider_list(), new OnItemClickListener() {
                        @Override
                        public void itemClick(View view, int position) {
                            final MainProviderInfo singleProductInfo = body.getProvider_list().get
                                    (position);
                            // A provider with an H5 url passes it to callWebviewActivity and
                            // reports the use. On errCode "0", the local use_pv string is raised
                            // by one, so "12" becomes "13", without a redraw. Without a url, a
                            // dialog built from WebUrlBuilder.buildDownloadTip for that provider
                            // is shown instead.
                            if (!TextUtils.isEmpty(singleProductInfo.getH5_url())) {
                                callWebviewActivity(singleProductInfo.getH5_url());
                                AddCommonUseReq addCommonUseReq = new AddCommonUseReq();
                                addCommonUseReq.setRoute(singleProductInfo.getRoute());
                                addCommonUseReq.setId(singleProductInfo.getId());

                                ApiService.getInstance().useCount(getActivity(), DataUtils
                                        .getCookie(getActivity()), volleyQueue,
                                        addCommonUseReq, new ResponseListener<RecommendResp>() {
                                            @Override
                                            public void onError(JBHError error) {
                                            }

                                            @Override
                                            public void onResponse(final RecommendResp response) {
                                                if (response.getErrCode().equalsIgnoreCase("0")) {
                                                    int i = Integer.valueOf(singleProductInfo
                                                            .getUse_pv()) + 1;
                                                    singleProductInfo.setUse_pv("" + i);
                                                }
                                            }
                                        });
                            } else {
                                MakeUseIntroductionDialog makeUseIntroductionDialog = new
                                        MakeUseIntroductionDialog(getActivity(), R.style.Theme_PopDialog,
                                        WebUrlBuilder.buildDownloadTip(singleProductInfo));
                                makeUseIntroductionDialog.setCanceledOnTouchOutside(true);
                                makeUseIntroductionDialog.show();
                            }
                        }
                    }));

                    mainLinearLayout.addView(productEntity);
                }

                // Reached only after a full redraw, so the overlays and the loading animation
                // clear only once content is actually in place.
                hideAllErrorLayout();
                stopProgressAnim(loadingImageView);
            }
        }
    }


    @Bind(R.id.loadingImageView)
    ImageView loadingImageView;

    /**
     * This fragment-level OnItemClickListener callback does nothing; taps are handled by the
     * dedicated listeners above.
     */
    @Override
    public void itemClick(View view, int position) {


    }

    /**
     * Needs the stored config for its base url. With none stored, it shows a progress dialog,
     * fetches the config, stores it and calls itself again, which then takes the else branch; a
     * non-zero errCode goes to resetLogin instead. The url is the config's provider_list value
     * with the category id appended directly, and the id is also passed as its own extra.
     */
    final void startRankingPages(final String category_id) {
        if (TextUtils.isEmpty(DataUtils.getConfigBean(getActivity()))) {
            startProgressDialog();
            ApiService.getInstance().getConfig(getActivity(), DataUtils.getCookie
                    (getActivity()), volleyQueue, null,
                    new ResponseListener<GetConfigResp>() {
                        @Override
                        public void onError(JBHError error) {
                            stopProgressDialog();
                        }

                        @Override
                        public void onResponse(final GetConfigResp response) {
                            stopProgressDialog();
                            if (response.getErrCode().equalsIgnoreCase("0")) {
                                DataUtils.storeConfigBean(getActivity(), new Gson().toJson
                                        (response.getData()));
                                startRankingPages(category_id);
                            } else {
                                resetLogin(response);
                            }
                        }
                    });
        } else {
            GetConfigData rootList = new Gson().fromJson(DataUtils.getConfigBean(getActivity())
                    , GetConfigData.class);
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", rootList.getProvider_list() + category_id);
            intent.putExtra("categoryId", category_id);
            lanuchAcitvity(intent);
        }
    }

    /**
     * Set by setData; UIHandler does not scroll while it is still null.
     */
    BannerImageAdapter bannerAdapter;

    /**
     * Hides the full-screen progressLayout and stops the background animation. The background must
     * be an AnimationDrawable, as in startProgressAnim.
     */
    final void stopProgressAnim(ImageView imageView) {
        progressLayout.setVisibility(View.GONE);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.stop();
    }
}
