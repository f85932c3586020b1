/*
 * Runs the search screen where the user finds entries and adds them to a common-use list.
 * initViews reads an optional starting keyword and either searches at once or shows a two-column
 * recommendation grid. Each network call goes through ApiService with the stored cookie and the
 * shared volley queue, and hands its reply to a listener object that is given this activity. The
 * show methods switch which of the recommendation, tip, hot and result areas is visible, while
 * page, keywords and isLoading carry search state between requests. A touch outside the focused
 * EditText hides the soft keyboard.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.attachers.BaseAttacher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.AddSearchAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.CommonRecommenddatper;
import quavalio.jianzhiss.com.quavalio.adapter.SearchResultAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.SearchTipAdatper;
import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.SuggestRespData;
import quavalio.jianzhiss.com.quavalio.entity.request.AddCommonUseReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SearchReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SuggestReq;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.WrappableGridLayoutManager;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 搜索
 */
public class AddCommonActivity extends BaseListActivity implements View.OnClickListener {

    @Bind(R.id.search_result_frame)
    FrameLayout searchResultFrame;
    @Bind(R.id.common_recommend_recycler)
    RecyclerView common_recommend_recycler;
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.search_del)
    ImageView searchDel;
    @Bind(R.id.search_cancel)
    TextView searchCancel;
    @Bind(R.id.search_icon)
    ImageView searchIcon;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.search_brother_list)
    RecyclerView searchTipList;
    @Bind(R.id.search_result_recyclerview)
    RecyclerView searchResultRecyclerView;
    @Bind(R.id.recommend_change)
    TextView recommendChange;
    @Bind(R.id.common_recommend_layout)
    LinearLayout common_recommend_layout;
    @Bind(R.id.search_hot_layout)
    LinearLayout searchHotLayout;

    /**
     * httpSearch sets this to true when a request goes out. This class never resets it.
     */
    boolean isLoading;
    BaseAttacher attacher;//分页管理
    protected InputMethodManager manager;

    /**
     * Read by getTipList and noContent. initViews overwrites it with the intent extra, which is
     * null when the extra is absent.
     */
    String keywords="";//搜索关键字
    public boolean hasNextPage = true;// 是否有下一页
    /**
     * httpSearch resets this to 1 for a new search and leaves it unchanged on refresh. This class
     * never increments it.
     */
    int page = 1; // 当前页，搜索时使用
    private int page_size = 20;

    private SearchResultAdapter adapter;
    AddSearchAdapter addSearchAdapter;
    ArrayList<MainProviderInfo> provider_list= new ArrayList<>();
    SearchTipAdatper tipAdatper;
    List<SuggestRespData> tipList = new ArrayList<>();
    CommonRecommenddatper commonRecommenddatper;
    ArrayList<GetCommonUsedBody> commonRecommendList = new ArrayList<>();
    /**
     * showTipLayout reads this to decide whether the tip list appears. This class never changes
     * it.
     */
    boolean edittextHasFoucs=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initViews() {
        // Kept for onTouchEvent. Until this line runs, manager is null and onTouchEvent skips
        // hiding the keyboard.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        titleLayout.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        searchEditText.setFocusable(true);
        searchEditText.requestFocus();
        searchEditText.setTypeface(Typeface.SANS_SERIF);
        searchCancel.setOnClickListener(this);
        searchDel.setOnClickListener(this);
        recommendChange.setOnClickListener(this);
        // The result frame asks for focus after the edit text did. Whether it takes focus depends
        // on the frame being focusable in the layout.
        searchResultFrame.requestFocus();

        initCommonRecommendRecyclerView();
        hideAllErrorLayout();
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        searchTipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        tipAdatper = new SearchTipAdatper(this,tipList,new SearchSuggestClickListener(this));//设置搜索提示列表

        keywords = getIntent().getStringExtra("keywords");
        if (!TextUtils.isEmpty(keywords)){
            searchEditText.setText(keywords);
            searchEditText.setSelection(searchEditText.getText().length());
            //开始执行HTTP 请求获取查询结果
            if (isNetConnected()){
                httpSearch(false,keywords);
                common_recommend_layout.setVisibility(View.INVISIBLE);
                searchResultRecyclerView.setVisibility(View.VISIBLE);
            }else{
                noWifi();
            }
        }else{
            // With no keyword, the recommendations show and the results list is hidden with
            // INVISIBLE, so it keeps its place in the layout.
            common_recommend_layout.setVisibility(View.VISIBLE);
            searchResultRecyclerView.setVisibility(View.INVISIBLE);
        }

        // The listeners are attached after the initial setText, so that text does not fire the
        // text watcher.
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.setOnFocusChangeListener(new AddCommonFocusListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher2(this));
        setMugen();
    }

    private void initCommonRecommendRecyclerView() {
        WrappableGridLayoutManager manager = new WrappableGridLayoutManager(this, 2);
        common_recommend_recycler.setLayoutManager(manager);
        httpGetCommonRecommendList();
    }

    /**
     * 用于分页加载
     */
    private void setMugen() {
        // Mugen watches the results list's scrolling and calls AddCommonLoadMoreListener. An
        // offset of 2 fires the callback when the list is scrolled to within two items of its end.
        attacher = Mugen.with(searchResultRecyclerView, new AddCommonLoadMoreListener(this)).start();
        attacher.setLoadMoreEnabled(true);
        attacher.setLoadMoreOffset(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 开始搜索
     * @param refresh
     * @param key
     */
    final void httpSearch(boolean refresh, String key){
        searchStart(true);

        // refresh=false starts over at page 1. refresh=true sends whatever page currently holds;
        // for example, if page is 3, page 3 is requested.
        if (!refresh){
            page = 1;
        }

        startProgressDialog();
        String keyString="";
        try {
            // Java always supports UTF-8, so the catch is not expected to run. Encoding turns a
            // space into "+" and non-ASCII characters into %XX bytes.
            keyString = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Clears earlier error views so they do not cover the new results.
        hideAllErrorLayout();
        SearchReq req = new SearchReq();
        req.setKeyword(keyString);
        req.setPage_size(page_size);
        req.setPage(page);
        req.setType("1");
        isLoading = true;
        // The response listener receives refresh along with the activity.
        ApiService.getInstance().search(this, DataUtils.getCookie(this),volleyQueue,req,new SearchResponseListener(this,refresh));

    }

    /**
     * 搜索前处理
     * @param isHideKeyboard
     */
    private void searchStart(boolean isHideKeyboard){
        // Making the cancel text focusable in touch mode lets it take focus from searchEditText,
        // which fires the edit text's focus-change listener.
        if (isHideKeyboard){
            searchCancel.setFocusable(true);
            searchCancel.setFocusableInTouchMode(true);
            searchCancel.requestFocus();
        }

    }


    /**
     * 显示搜索提示列表获取提示内容
     */
    final void getTipList(){
        SuggestReq req = new SuggestReq();
        req.setPage_size(20);
        String keyString = "";
        try {
            // This uses the keywords field rather than a parameter, so callers must store the
            // current text there first. No page number is set, only a size of 20.
            keyString = URLEncoder.encode(keywords,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.setKeyword(keyString);
        ApiService.getInstance().suggest(this,DataUtils.getCookie(this),volleyQueue,req,new SuggestListener(this));
    }

    /**
     * 点击item时
     * @param position
     */
    final void startRankingPages(int position){
        // When no config is cached, it is fetched first, and ConfigListener is given the position.
        if (TextUtils.isEmpty(DataUtils.getConfigBean(this))){
            startProgressDialog();
            ApiService.getInstance().getConfig(this,DataUtils.getCookie(this),volleyQueue,null,new ConfigListener(this,position));

        }else{
            Gson gson = new Gson();
            // The url extra is built from getProvider_list() of the cached config and position,
            // and position is also sent as categoryId.
            GetConfigData bean = gson.fromJson(DataUtils.getConfigBean(this),GetConfigData.class);
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("url",bean.getProvider_list()+position);
            i.putExtra("categoryId",position);
            lanuchAcitvity(i);
        }
    }

    /**
     *加入常用
     */
    final void httpAddCommon(int position){
        AddCommonUseReq req = new AddCommonUseReq();
        // position must index commonRecommendList, or get throws IndexOutOfBoundsException. Unlike
        // searchHttpAddCommon, no progress dialog is shown here.
        req.setId(commonRecommendList.get(position).getId());
        req.setRoute(commonRecommendList.get(position).getRoute());
        ApiService.getInstance().addCommon(getApplicationContext(),DataUtils.getCookie(getApplicationContext()),volleyQueue,req,new AddRecommendListener(this,position));
    }

    /**
     * 搜索结果加入常用
     */
    final void searchHttpAddCommon(int position){
        startProgressDialog();
        AddCommonUseReq req = new AddCommonUseReq();
        // Indexes provider_list, so position must be within the current search results.
        req.setId(provider_list.get(position).getId());
        req.setRoute(provider_list.get(position).getRoute());
        ApiService.getInstance().addCommon(getApplicationContext(),DataUtils.getCookie(getApplicationContext()),volleyQueue,req,new AddCommonResponseCallback(this,position));
    }

    /**
     * 获取推荐列表
     */
    private void httpGetCommonRecommendList() {
        // The recommend_change click also calls this, and each call sends a new request.
        ApiService.getInstance().getRecommendCommonList(getApplicationContext(),DataUtils.getCookie(getApplicationContext()),volleyQueue,new CommonRecommendListener(this));
    }

    final void httpHotSearch() {
        ApiService.getInstance().hotSearchList(this, DataUtils.getCookie(this), volleyQueue, null, new HotSearchListener(this));
    }


    final void  hideTipLayout(){
        // GONE removes these views from the layout, so the result frame gets their space.
        common_recommend_layout.setVisibility(View.GONE);
        searchTipList.setVisibility(View.GONE);
        searchResultFrame.setVisibility(View.VISIBLE);
    }

    final void showTipLayout(){
        if (edittextHasFoucs){
            searchTipList.setVisibility(View.VISIBLE);
        }else{
            searchTipList.setVisibility(View.GONE);
        }
        common_recommend_layout.setVisibility(View.GONE);
        searchHotLayout.setVisibility(View.GONE);
        searchResultRecyclerView.setVisibility(View.GONE);
    }

    final void showCommonRecommendLayout(){
        common_recommend_layout.setVisibility(View.VISIBLE);
        searchTipList.setVisibility(View.GONE);
        searchHotLayout.setVisibility(View.GONE);
        searchResultRecyclerView.setVisibility(View.GONE);

    }

    /**
     * The hot header and the results list are visible together, and the rest are hidden.
     */
    final void showHotResult(){
        searchHotLayout.setVisibility(View.VISIBLE);
        searchResultRecyclerView.setVisibility(View.VISIBLE);
        common_recommend_layout.setVisibility(View.GONE);
        searchTipList.setVisibility(View.GONE);
    }

    final void showSearchResult(){
        searchResultRecyclerView .setVisibility(View.VISIBLE);
        common_recommend_layout.setVisibility(View.GONE);
        searchTipList.setVisibility(View.GONE);
        searchHotLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_cancel:
                finishActivity();
                break;
            case R.id.search_del:
                // Clearing the text passes through the attached text watcher, just as if the user
                // had deleted it.
                searchEditText.setText("");
                break;
            case R.id.recommend_change:
                // Records the event name, then requests a new recommendation list.
                com.b.a.b.a(getApplicationContext(),"commSearchRecommendChange");
                httpGetCommonRecommendList();
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View view = this.getCurrentFocus ();
            if (isShouldHideInput(view, ev)){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }
            // The touch is still dispatched, so the tapped view receives it.
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }else{
            // For other actions this does the same as Activity.dispatchTouchEvent: first the
            // window, then onTouchEvent if nothing consumed the event.
            dispatchTouchEvent = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }

        return dispatchTouchEvent;
    }

    public boolean isShouldHideInput(View view,MotionEvent event){
        // A null focus or a focused view that is not an EditText returns false, so the keyboard
        // stays.
        if (view != null && (view instanceof EditText)){
            int[] leftTop = {0,0};
            // Window coordinates match the event's X and Y as the activity receives them.
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are strict. For an EditText at (40,100) sized 300x50, x=200 and y=120 is
            // inside and returns false, while x=340 lies on the edge and returns true.
            if (event.getX() > left && event.getX() <right && event.getY() > top && event.getY() < bottom){
                return false;
            }else{
                return true;
            }

        }
        return false;
    }

    @Override
    protected void hideAllErrorLayout() {
        super.hideAllErrorLayout();
    }

    @Override
    public void noContent() {
        super.noContent();
        // For example, keywords "abc" shows 没找到 "abc".
        nothingContent.setText("没找到 \""+ keywords +"\"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // This runs only when no view consumed the touch, so tapping empty space hides the
        // keyboard. HIDE_NOT_ALWAYS leaves open a keyboard that was explicitly shown.
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
                if (manager != null)
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

}
