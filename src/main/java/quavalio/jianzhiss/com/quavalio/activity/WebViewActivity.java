/*
 * Shows a web page in an ObservableWebView with a title bar, a bottom toolbar and error layouts,
 * and exchanges data with the page over a JavaScript bridge. initViews reads the url and
 * categoryId extras, wires the click listeners, registers the bridge handlers and chrome client,
 * and then loads the url with common parameters added. Load progress passed to
 * webViewChromeProgressController clears the previous page's collect, share and bp data and asks
 * the page for them again once loading finishes. Back, close and refresh choose between plain
 * WebView navigation, returning to the starting page, or deferring to the page through bridge
 * handlers when bpPageTag is non-empty.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.bridge.DefaultBridgeHandler;
import quavalio.jianzhiss.com.quavalio.bridge.ObservableWebView;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.JsBP;
import quavalio.jianzhiss.com.quavalio.entity.JsCollect;
import quavalio.jianzhiss.com.quavalio.entity.JsShareEntity;
import quavalio.jianzhiss.com.quavalio.entity.request.CategoryIdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.CollectRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.ImageUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.utils.wechat.WechatUtils;
import quavalio.jianzhiss.com.quavalio.view.CollectMenuDialog;
import quavalio.jianzhiss.com.quavalio.view.MenuSelectListener;
import quavalio.jianzhiss.com.quavalio.view.PyqShareCallback;
import quavalio.jianzhiss.com.quavalio.view.ShareDialogHelper;
import quavalio.jianzhiss.com.quavalio.view.WechatShareCallback;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 网页界面
 */
public class WebViewActivity extends  BaseActivity implements View.OnClickListener, ObservableScrollViewCallbacks, PyqShareCallback, WechatShareCallback, MenuSelectListener  {

    Bitmap bitmap;

    @Bind(R.id.web_main)
    ObservableWebView webView;


    /**
     * 关于title
     */
    @Bind(R.id.web_title_rl)
    LinearLayout titleLayout;

    @Bind(R.id.detail_web_frame_layout)
    FrameLayout detailWebFrameLayout;


    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;

    @Bind(R.id.error_conte)
    TextView errorConte;

    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;

    @Bind(R.id.no_net_reload)
    TextView noNetReload;

    @Bind(R.id.no_net_layout)
    RelativeLayout noNetErrorLayout;


    @Bind(R.id.cancelfullscreen_btn)
    RelativeLayout cancelFullScreenBtn;

    @Bind(R.id.web_prograssBar)
    ProgressBar progressbar;
    /**
     * 关于底部工具栏
     */
    @Bind(R.id.webmenu_back)
    LinearLayout webmenuBack;
    @Bind(R.id.webmenu_forward)
    LinearLayout webmenuForward;
    @Bind(R.id.webmenu_home)
    LinearLayout webmenuHome;
    @Bind(R.id.webmenu_menu)
    LinearLayout webmenuMenu;

    @Bind(R.id.webview_tool_bar)
    LinearLayout bottomToolBar;

    @Bind(R.id.web_close)
    LinearLayout close;

    @Bind(R.id.web_refresh)
    LinearLayout webRefresh;


    /**
     * Reset to empty on every finished load. While non-empty, back, close and refresh ask the page
     * through the shutDown or refresh handler instead of navigating directly.
     */
    String bpPageTag = "";
    String url = "";
    private String categoryId;
    private String rankUrl = "";
    /**
     * Mirrors the flag last passed to fullScreen.
     */
    private boolean fullScreen;
    /**
     * True when a categoryId was supplied. It is handed to CollectMenuDialog each time the menu
     * opens.
     */
    private boolean hasDecalre;
    /**
     * Lets the per-page share, collect and bp data be dropped only on the first progress report of
     * a load. Reaching 100 resets it so the next load clears them again.
     */
    private boolean hasClearEntity;
    /**
     * Guards the initial loadUrl in initViews so it runs at most once per instance.
     */
    private boolean firstEnter = false;
    //分享
    JsShareEntity shareEntity;
    //收藏
    JsCollect collectEntity;
    private JsBP bpEntity;

    private WebChromeClient chromeClient = null;

    @Override
    protected int getLayoutId() {
        return R.layout.common_web_browse;
    }

    @Override
    protected void initViews() {
        // Both url and rankUrl come from the "url" extra. url is later rewritten by loadUrl and by
        // each finished load, while rankUrl keeps the starting page.
        // Callers put the categoryId as a String or as an int.
        Object category = getIntent().getExtras() == null ? null : getIntent().getExtras().get("categoryId");
        // String.valueOf accepts either form, so an int 12 and a String "12" both give "12". A
        // missing extra or missing extras bundle leaves categoryId null.
        categoryId = category == null ? null : String.valueOf(category);
        url = getIntent().getStringExtra("url");

        rankUrl = getIntent().getStringExtra("url");

        // Only an empty or null categoryId counts as no category.
        if(TextUtils.isEmpty(categoryId)){
            hasDecalre = false;
        }else{
            hasDecalre = true;
        }
        webView.setScrollViewCallbacks(this);
        cancelFullScreenBtn.setOnClickListener(this);
        // fullScreen(true) makes this button visible; the alpha lets the page show through it.
        cancelFullScreenBtn.setAlpha(0.7f);

        webmenuBack.setOnClickListener(this);
        webmenuForward.setOnClickListener(this);
        webmenuHome.setOnClickListener(this);
        webmenuMenu.setOnClickListener(this);

        webRefresh.setOnClickListener(this);
        close.setOnClickListener(this);

        setWebViewSettings();
        // The title stays blank until a load reaches 100 and the page reports a title.
        toolBarTextView.setText("");

        noNetReload.setOnClickListener(this);
        tipReloadNodata.setOnClickListener(this);

        // With no network only the no-net layout shows and nothing loads; its reload button calls
        // loadUrl later.
        if (!isNetConnected()) {
            noWifi();
        } else {
            hideAllErrorLayout();
            if(!firstEnter){
                loadUrl();
                firstEnter = true;
            }

        }



    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        boolean result = false;
        // Back is always consumed and returns true, so the default handling never finishes the
        // activity directly. Other keys return false.
        if (i == KeyEvent.KEYCODE_BACK) {
            com.b.a.b.a(getApplicationContext(), "webBack");
            if (webView.canGoBack()) {
                backWeb();
            } else {
                finishWeb();
            }

            result = true;
        }

        return result;
    }


    /**
     * Steps back in the page history. When a categoryId is set, it finishes instead once the
     * WebView has no url, url is empty, or the WebView is at rankUrl or a url beginning with it.
     * When bpPageTag is set and currentUrl is non-empty, the page is asked through shutDown and
     * ShutDownCallback receives the answer.
     */
    private void backWeb() {
        if(TextUtils.isEmpty(bpPageTag)){
            if(TextUtils.isEmpty(categoryId)) {
                this.webBack();
            }else{
                if(TextUtils.isEmpty(url)){
                    finishActivity();
                }else if(TextUtils.isEmpty(webView.getUrl())){
                    finishActivity();
                }else if(webView.getUrl().equalsIgnoreCase(rankUrl)||
                        webView.getUrl().startsWith(rankUrl)
                        ){
                    finishActivity();
                }else{
                    this.webBack();
                }
            }
        }else{
            if(TextUtils.isEmpty(webView.currentUrl)){

                this.webBack();
            }else{
                if (!TextUtils.isEmpty(bpPageTag)) {
                    webView.callHandler("shutDown", "shutDown-->",
                            new ShutDownCallback(this));
                } else {
                    this.webBack();
                }
            }
        }
    }

    /**
     * Closes the page. A categorized page that has moved away from rankUrl reloads rankUrl instead
     * of finishing. A later close, once the WebView reports rankUrl, then finishes the activity.
     */
    private void finishWeb() {
        if(TextUtils.isEmpty(bpPageTag)){
            if(TextUtils.isEmpty(categoryId)) {
                finishActivity();
            }else{
                if(TextUtils.isEmpty(url)){
                    finishActivity();
                }else if(TextUtils.isEmpty(webView.getUrl())){
                    finishActivity();
                }else if(webView.getUrl().equals(rankUrl)||
                        webView.getUrl().startsWith(rankUrl)
                        ){
                    finishActivity();
                }else{
                    webView.loadUrl(rankUrl);
                }
            }

        }else{
            if(TextUtils.isEmpty(webView.currentUrl)){
                finishActivity();
            }else{
                if (!TextUtils.isEmpty(bpPageTag)) {
                    // The page handles shutDown first, and FinishCallback receives its answer.
                    webView.callHandler("shutDown", "shutDown-->", new FinishCallback(this));
                } else {
                    finishActivity();
                }
            }
        }
    }

    /**
     * Reloads the WebView directly unless bpPageTag is set. In that case the page's refresh
     * handler is called, or the activity finishes when currentUrl is empty.
     */
    private void refreshWeb() {
        if(TextUtils.isEmpty(bpPageTag)){
            webView.reload();
        }else{
            if(TextUtils.isEmpty(webView.currentUrl)){
                finishActivity();
            }else{
                if (!TextUtils.isEmpty(bpPageTag)) {
                    webView.callHandler("refresh", "refresh-->",
                            new RefreshCallback(this));
                } else {
                    webView.reload();
                }
            }
        }

    }

    final void webBack() {
        webView.goBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_reload:
                // webViewChromeProgressController treats every report as a failure while
                // errorOccurred is true, so the flag must be cleared for the reload to display.
                webView.errorOccurred = false;
                loadUrl();
                break;
            case R.id.tip_reload_nodata:
                loadUrl();
                webView.errorOccurred = false;
                break;
            case R.id.cancelfullscreen_btn:
                com.b.a.b.a(getApplicationContext(), "webCancelFull");
                fullScreen(false);
                break;

            case R.id.webmenu_back:
                com.b.a.b.a(getApplicationContext(), "webBack");
                if (webView.canGoBack()) {
                    backWeb();
                } else {
                    finishWeb();
                }
                break;
            case R.id.webmenu_forward:
                com.b.a.b.a(getApplicationContext(), "webForward");
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.webmenu_home:

                // Every tracked activity except MainActivity is finished, this one included if it
                // is in the list. MainActivity is asked to show its home page instead.
                if (application.activities != null && application.activities.size() > 0) {
                    for (Activity activity : application.activities) {

                        if(activity instanceof MainActivity){
                            ((MainActivity)activity).resumeHomePage();
                        }else{
                            activity.finish();
                        }

                    }
                }
                com.b.a.b.a(getApplicationContext(), "webHome");
                break;
            case R.id.web_close:
                com.b.a.b.a(getApplicationContext(), "webQuit");
                finishWeb();
                break;
            case R.id.webmenu_menu:
                com.b.a.b.a(getApplicationContext(), "webMenu");
                // The dialog gets the collect data only once the page has supplied it. hasDecalre
                // tells it whether a categoryId is present.
                if(collectEntity!=null){
                    CollectMenuDialog.create(WebViewActivity.this, WebViewActivity.this, null, collectEntity,hasDecalre);
                }else{
                    CollectMenuDialog.create(WebViewActivity.this, WebViewActivity.this, null, null,hasDecalre);
                }

                break;
            case R.id.web_refresh:
                com.b.a.b.a(getApplicationContext(), "webRefresh");
                refreshWeb();
                break;

            default:
                break;
        }
    }


    /**
     * Sends a declare request for the category behind a progress dialog, with DeclareListener
     * receiving the response. categoryId must be numeric text, because Integer.parseInt throws on
     * input like "abc". Empty input returns before anything is shown.
     */
    private void getDeclare(final String categoryId) {
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }
        startProgressDialog();
        CategoryIdReq request = new CategoryIdReq();
        request.setCategory_id(Integer.parseInt(categoryId));
        ApiService.getInstance().declareCategory(WebViewActivity.this, null,
                volleyQueue, request, new DeclareListener(WebViewActivity.this));

    }

    @TargetApi(21)
    private void setWebViewSettings() {

        // initViews runs this before loadUrl, so the handlers are registered before the first page
        // can call them.
        webView.requestFocus();
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.setDownloadListener(new WebDownloadListener(this));

        chromeClient = new WebViewChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        // These names are what the page calls on the native side: login, webViewCallBack and
        // wechatPYQ.
        webView.registerHandler("login", new LoginLauncher(this));
        webView.registerHandler("webViewCallBack", new JsActionHandler(this));
        webView.registerHandler("wechatPYQ", new ShareHandler(this));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }


    private void fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        // verboseEnabled is a static field of WebUrlBuilder, so this flag is shared beyond this
        // activity.
        WebUrlBuilder.verboseEnabled = isFullScreen;
        if (fullScreen) {
            titleLayout.setVisibility(View.GONE);
            bottomToolBar.setVisibility(View.GONE);
            cancelFullScreenBtn.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            bottomToolBar.setVisibility(View.VISIBLE);
            cancelFullScreenBtn.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 进度显示控制
     */
    final void webViewChromeProgressController(int resourceProgress) {
        // Runs for each reported progress value from 0 to 100. An error flag takes priority: it
        // shows the server error and hides the bar whatever the value is. Only a value of exactly
        // 100 sets the title, clears the error layouts and requests collect, shareContent and
        // bpPage data from the page.
        showProgressLayout(resourceProgress);
        Udebug.i(" progress----->" + resourceProgress);
        // Only the first report of a load gets here, so menu actions cannot use the previous
        // page's share or collect data while the new page loads.
        if (!hasClearEntity) {
            shareEntity = null;
            collectEntity = null;
            bpEntity = null;
            hasClearEntity = true;
        }
        if (webView != null && webView.errorOccurred) {
            serverFail();
            hideProgressLayout();

        } else if (resourceProgress == 100) {
            hasClearEntity = false;
            if (webView != null&&!TextUtils.isEmpty(webView.getTitle())) {
                toolBarTextView.setText(webView.getTitle());

            }

            hideProgressLayout();

            if (webView != null) {

                // url follows the page actually shown, so a later loadUrl from an error layout
                // reloads that page rather than the starting one.
                url = webView.currentUrl;
                hideAllErrorLayout();
                // Cleared before the bridge calls, so the previous page's tag never carries over.
                // It stays empty unless set again after this point.
                bpPageTag = "";
                webView.callHandler("collect", "collect-->",
                        new CollectDataCallback(this));
                webView.callHandler("shareContent", "shareContent-->",
                        new ShareDataCallback(this));
                webView.callHandler("bpPage", "bpPage-->",
                        new BpPageCallback(this));
                // The forward button is dimmed to 0.3 alpha and disabled when there is no forward
                // history, and restored otherwise.
                if (!webView.canGoForward()) {
                    webmenuForward.setAlpha(0.3f);
                    webmenuForward.setEnabled(false);
                } else {
                    webmenuForward.setAlpha(1.0f);
                    webmenuForward.setEnabled(true);
                }

            }
        }
    }

    /**
     * Shows the no-network layout in place of the server-error layout and puts the no-network text
     * in the title.
     */
    private void noWifi() {
        noNetErrorLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        toolBarTextView.setText("无网络");
    }

    /**
     * Shows the server-error layout with its message and hides the no-network layout, leaving the
     * title blank.
     */
    private void serverFail() {
        toolBarTextView.setText("");
        errorConte.setText("网页出错了！");
        errorLayout.setVisibility(View.VISIBLE);
        noNetErrorLayout.setVisibility(View.GONE);
    }

    private void hideAllErrorLayout() {
        noNetErrorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showProgressLayout(int process) {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(process);
        }
    }

    /**
     * Progress is reset to 0 so the next showProgressLayout does not briefly show the old value.
     */
    private void hideProgressLayout() {
        if (progressbar != null) {
            progressbar.setProgress(0);
            progressbar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the per-page data, adds WebUrlBuilder's common parameters and stores the result back
     * in url before loading it. A later call therefore starts from the already-extended url.
     */
    private void loadUrl() {
        showProgressLayout(0);
        shareEntity = null;
        collectEntity = null;
        bpEntity = null;
        url = WebUrlBuilder.addCommonParams(this, url);
        webView.loadUrl(url);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Scrolling up hides the title bar and scrolling down shows it; any other state leaves it
        // unchanged.
        if (scrollState == ScrollState.UP) {
            titleLayout.setVisibility(View.GONE);
        } else if (scrollState == ScrollState.DOWN) {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }


    public void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text" and its content is the given string; the toast confirms the
        // copy.
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
        showToast("地址已复制到剪贴板");
    }

    @Override
    public void wechatOnClick(String shareTitle, Bitmap bitmap, String description,
                              String url) {
        // Sharing happens only when the network is up; otherwise the tap does nothing.
        if (isNetConnected()) {
            new WechatUtils(WebViewActivity.this).weChat(this, shareTitle, bitmap, description, url);
        }
    }

    @Override
    public void pyqOnClick(String shareTitle, Bitmap bitmap, String description,
                           String url) {
        if (isNetConnected()) {
            new WechatUtils(WebViewActivity.this).weChatPYQ(this, shareTitle, bitmap, description, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 10098 returning result 10011 is handled. The page reloads only if
        // verifyToken then passes.
        if (requestCode == 10098 && resultCode == 10011) {
            if(verifyToken()){
                webView.reload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its frame before it is stopped, cleared and destroyed.
            // destroy comes last because the WebView cannot be used after it.
            detailWebFrameLayout.removeView(webView);
            webView.stopLoading();
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();

        }
        super.onDestroy();
    }

    @Override
    public void onClick(int which) {
        // Menu positions map to share (0), collect toggle (1), full screen (2), copy url (3) and
        // declare (4). Any other value does nothing.
        switch (which) {
            case 0:
                com.b.a.b.a(getApplicationContext(), "webShare");
                // Without share data from the page, a default dialog uses the page title or "", a
                // bundled logo and currentUrl. With share data, ShareImageLoader runs on a new
                // thread behind a progress dialog.
                if (shareEntity == null) {
                    ShareDialogHelper.showShareDialog(WebViewActivity.this, WebViewActivity.this, WebViewActivity.this,
                            !TextUtils.isEmpty(webView.getTitle())?webView.getTitle():"",
                            ImageUtils.resourceToBitmap(getApplicationContext(),
                                    R.drawable.ic_shar_link_logo),
                            "简直推荐产品",
                            webView.currentUrl+"");
                } else {
                    startProgressDialog();
                    new Thread(new ShareImageLoader(this)).start();
                }
                break;
            case 1:
                com.b.a.b.a(getApplicationContext(), "webCollect");
                // Without a valid token the login screen opens and nothing is collected. With a
                // token, a missing network or missing collect data ends the tap silently.
                if(!verifyToken()){
                    lanuchAcitvity(new Intent(WebViewActivity.this, LoginActivity.class));
                    return;
                }
                if (!isNetConnected() || collectEntity == null) {
                    return;
                }
                // A positive collection id means the item is already collected, so this tap
                // removes it. Otherwise categoryId is collected; a page opened without one has
                // nothing to collect.
                if (collectEntity.getCollection_id() > 0) {
                    ApiService.getInstance().deleteCollection(WebViewActivity.this,
                            DataUtils.getCookie(WebViewActivity.this),
                            volleyQueue, new DelCollectReq(collectEntity.getCollection_id()),
                            new CancelCollectListener(this));
                } else if (!TextUtils.isEmpty(categoryId)) {
                    CollectRequest request = new CollectRequest();
                    request.setType("category");
                    request.setId(Integer.parseInt(categoryId));
                    ApiService.getInstance().collect(WebViewActivity.this, DataUtils.getCookie(this),
                            volleyQueue, request, new CollectListener(this));
                }
                break;
            case 2:
                com.b.a.b.a(getApplicationContext(), "webFull");
                fullScreen(true);
                break;
            case 3:
                com.b.a.b.a(getApplicationContext(), "webCopy");
                copy(webView.currentUrl);
                break;
            case 4:
                com.b.a.b.a(getApplicationContext(), "webDeclare");
                getDeclare(categoryId);
                break;
            default:
                break;
        }

    }


}
