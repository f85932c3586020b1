package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import quavalio.jianzhiss.com.quavalio.activity.DeclareActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.service.RecordLogService;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.jianzhiss.com.quavalio.wxapi.WXEntryActivity;
import quavalio.stubserver.StubServer;

/**
 * The in-app browser and its bridge against the stub server. Robolectric runs no page, so the
 * tests play the engine (page started, 100 %, finished) and the page's script (the yy:// queue).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebTest.PageShadow.class)
public class WebTest {
    /**
     * The account whose token and favourites the tests read on the server.
     */
    private static final String SEEDED = "13800138000";
    /**
     * Prefix of the scripts the app loads to deliver a message to the page. pageAnswers looks for
     * it to find the app's calls.
     */
    private static final String TO_PAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
    private StubServer server;
    private Context context;

    /** Keeps every URL the app loads into the WebView, the scripts it sends to the page included. */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        /**
         * Filled in load order, so index 0 is the page itself and index 1 is the first script
         * injected after the page finishes.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            // Calls through so getLastLoadedUrl keeps working.
            super.loadUrl(url);
        }
    }

    @Before
    public void setUp() {
        server = Launch.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    /**
     * categoryId may be null, for a page opened without a category.
     */
    private WebViewActivity open(String url, String categoryId) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("categoryId", categoryId);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The engine loads the page: started, 100 %, finished (then the bridge script and the waiting calls go in). */
    private static PageShadow load(WebViewActivity web) {
        WebView view = web.findViewById(R.id.web_main);
        PageShadow page = Shadow.extract(view);
        // At this point the last loaded URL is still the page itself, so the callbacks report that
        // URL.
        page.getWebViewClient().onPageStarted(view, page.getLastLoadedUrl(), null);
        page.getWebChromeClient().onProgressChanged(view, 100);
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        // The second load must be the bridge script, which defines _handleMessageFromNative. If it
        // is not, the failure message lists every load.
        assertTrue(page.loaded.toString(), page.loaded.get(1).startsWith("javascript:(function")
                && page.loaded.get(1).contains("_handleMessageFromNative"));
        return page;
    }

    /** The page's script posts messages: it signals its queue, and hands it over when the app fetches it. */
    private static void pagePosts(WebViewActivity web, JSONObject message) throws Exception {
        WebView view = web.findViewById(R.id.web_main);
        PageShadow page = Shadow.extract(view);
        // This navigation is how the page signals a waiting queue. The app must answer by loading
        // _fetchQueue, which the next line checks.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", page.getLastLoadedUrl());
        // The queue is a JSON array of one message, URL-encoded into the return URL.
        String queue = new JSONArray().put(message).toString();
        page.getWebViewClient().shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    /** The page answers the app's call of its handler handlerName. */
    private static void pageAnswers(WebViewActivity web, String handlerName, String data) throws Exception {
        PageShadow page = Shadow.extract(web.findViewById(R.id.web_main));
        for (String url : page.loaded) {
            // Captures the callbackId the app sent with its call; the answer must echo it as
            // responseId.
            Matcher id = Pattern.compile("\"callbackId\":\"([^\"]+)\"").matcher(url);
            // Only scripts sent to the page that name this handler count. The first match is
            // answered and the rest are ignored.
            if (url.startsWith(TO_PAGE) && url.contains("\"handlerName\":\"" + handlerName + "\"") && id.find()) {
                pagePosts(web, new JSONObject().put("responseId", id.group(1)).put("responseData", data));
                return;
            }
        }
        // Reached only when the app never called this handler, for example because load was not
        // run first.
        fail("the page was not asked for " + handlerName);
    }

    private static View menuItem(WebViewActivity web, int id) {
        // The menu dialog is opened again on every call, so the returned view belongs to the
        // newest dialog.
        web.findViewById(R.id.webmenu_menu).performClick();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void homeAndMeEntriesOpenTheirPagesWithTheCommonParameters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] rows = new RecyclerView[1];
        // The one-element array lets the lambda hand back the list it found. The wait ends once
        // the category list has rows.
        Launch.awaitTrue(() -> (rows[0] = main.findViewById(R.id.category_list)) != null && rows[0].getChildCount() > 0);
        View row = rows[0].getChildAt(0);
        // The row title shows a use count. The click must raise that count on the server by
        // exactly one.
        int uses = Integer.parseInt(((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        row.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/"));
        Launch.awaitTrue(() -> server.usePv(Uri.parse(url).getQueryParameter("id")) == uses + 1);
        // The row URL already has a query, so the common parameters are appended with &: it must
        // start with &cid= and include &os=Android.
        String loaded = ((PageShadow) Shadow.extract(open(url, null).findViewById(R.id.web_main))).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "&cid=") && loaded.contains("&os=Android"));

        main.findViewById(R.id.ranking_top).performClick();
        Launch.awaitTrue(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent ranking = shadowOf(main).getNextStartedActivity();
        // The ranking URL is built from the categoryId extra, passed as category_id.
        assertEquals(server.baseUrl() + "h5/ranking?category_id=" + ranking.getStringExtra("categoryId"),
                ranking.getStringExtra("url"));
        main.findViewById(R.id.drawer_mycontribution).performClick();
        Launch.awaitTrue(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "h5/contribute", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /** The ranking page that the home's type-1 banner opens; the banner puts its category id as an int. */
    private WebViewActivity bannerPage() throws Exception {
        DataUtils.storeGuide(context);
        Activity main = Launch.next(Launch.launcher()); // the splash stores the config that the banner reads
        Launch.awaitTrue(() -> main.findViewById(R.id.pager_image) != null);
        // Goes up two levels from one banner image to the view holding every banner page.
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.pager_image).getParent().getParent();
        // Clicks each banner in turn. Banners that start no activity, or one without categoryId,
        // are skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.pager_image).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.hasExtra("categoryId")) {
                // The id is read as an int. A String extra would make getIntExtra return the
                // default 0 and fail this check.
                assertEquals(111, next.getIntExtra("categoryId", 0));
                return Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            }
        }
        throw new AssertionError("no banner opens a category");
    }

    @Test
    public void collectAndUncollectThroughThePageData() throws Exception {
        WebViewActivity web = bannerPage();
        load(web);
        // The page reports collection_id 0, so the menu item collects. While logged out, that item
        // sends the user to LoginActivity instead.
        pageAnswers(web, "collect", "{\"collection_id\":0}");
        menuItem(web, R.id.ly_main_menu_wx).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // After login each press toggles the favourite: the server gains category:111, loses it,
        // then gains it again, with a toast each way.
        DataUtils.storeCookie(web, server.issueToken(SEEDED));
        menuItem(web, R.id.ly_main_menu_wx).performClick();
        Launch.awaitTrue(() -> server.favourites(SEEDED).contains("category:111"));
        Launch.awaitTrue(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        menuItem(web, R.id.ly_main_menu_wx).performClick();
        Launch.awaitTrue(() -> server.favourites(SEEDED).isEmpty());
        Launch.awaitTrue(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        menuItem(web, R.id.ly_main_menu_wx).performClick();
        Launch.awaitTrue(() -> server.favourites(SEEDED).contains("category:111"));
    }

    @Test
    public void forwardDimmedFullScreenCopyUrlAndNothingToCollect() throws Exception {
        String url = server.baseUrl() + "h5/news";
        WebViewActivity web = open(url, null);
        load(web);
        // With no page history yet, forward starts disabled.
        assertFalse(web.findViewById(R.id.webmenu_forward).isEnabled());
        // The qqzone item hides the toolbar, and cancelfullscreen_btn brings it back.
        menuItem(web, R.id.ly_main_menu_qqzone).performClick();
        assertEquals(View.GONE, web.findViewById(R.id.webview_tool_bar).getVisibility());
        web.findViewById(R.id.cancelfullscreen_btn).performClick();
        assertEquals(View.VISIBLE, web.findViewById(R.id.webview_tool_bar).getVisibility());
        // The more item copies the current URL. This URL has no query of its own, so the
        // parameters start with ?cid=.
        menuItem(web, R.id.ly_main_menu_more).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(url + "?cid="));

        // the page hands collect data, but a page opened without a category has nothing to collect
        pageAnswers(web, "collect", "{\"collection_id\":0}");
        DataUtils.storeCookie(web, server.issueToken(SEEDED));
        menuItem(web, R.id.ly_main_menu_wx).performClick();
        // With no category id there is no favourite to add, so the server list stays empty.
        assertTrue(server.favourites(SEEDED).isEmpty());
    }

    @Test
    public void pageHandlersLogInRefreshAndClose() throws Exception {
        WebViewActivity web = open(server.baseUrl() + "h5/news", null);
        PageShadow page = load(web);
        // A handler the app has not registered must not stop the messages after it from being
        // handled.
        pagePosts(web, new JSONObject().put("handlerName", "notRegistered").put("callbackId", "cb_0"));
        pagePosts(web, new JSONObject().put("handlerName", "login").put("callbackId", "cb_1"));
        // login starts LoginActivity for a result with request code 10098.
        assertEquals(10098, shadowOf(web).getNextStartedActivityForResult().requestCode);
        pagePosts(web, new JSONObject().put("handlerName", "webViewCallBack").put("data", "REFRESH"));
        // REFRESH reloads the WebView exactly once; CLOSE finishes the activity.
        assertEquals(1, page.getReloadInvocations());
        pagePosts(web, new JSONObject().put("handlerName", "webViewCallBack").put("data", "CLOSE"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageShareDataGoesToWechatMomentsAndTheResultIsShown() throws Exception {
        WebViewActivity web = open(server.baseUrl() + "h5/news", null);
        load(web);
        pageAnswers(web, "shareContent", new JSONObject().put("title", "今日新闻").put("content", "简介")
                .put("url", "http://share.example/p").put("imageUrl", "").toString());
        // The wxcircle item opens a share dialog, and ll_pyq in it sends to WeChat moments.
        menuItem(web, R.id.ly_main_menu_wxcircle).performClick();
        Launch.awaitTrue(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq) != null);
        // SENT_REQUESTS is a static list that may still hold earlier requests, so the size taken
        // before the click indexes this test's request.
        int sent = WXAPIFactory.SENT_REQUESTS.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT_REQUESTS.get(sent);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("今日新闻", req.message.title);
        assertEquals("http://share.example/p", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // Acts as WeChat's reply with error code 0. WXEntryActivity shows the success text in a
        // dialog and then finishes on its own.
        Intent answer = new Intent(context, WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(entry.getString(R.string.errcode_success),
                ((TextView) shown.findViewById(R.id.tv_dialog_title)).getText().toString());
        Launch.awaitTrue(entry::isFinishing);
    }

    @Test
    public void declarationMenuItemShowsTheCategoryDeclaration() throws Exception {
        WebViewActivity web = open(server.baseUrl() + "h5/ranking?category_id=111", "111");
        // The edit item opens DeclareActivity for the page's category, 111 here, and it shows that
        // category's declaration text.
        menuItem(web, R.id.ly_main_menu_edit).performClick();
        Launch.awaitTrue(() -> shadowOf(web).peekNextStartedActivity() != null);
        DeclareActivity declare = Robolectric.buildActivity(DeclareActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        assertEquals("天使投资榜单按综合得分排序，仅供参考。",
                ((TextView) declare.findViewById(R.id.declare_info)).getText().toString());
    }

    @Test
    public void pageUrlGoesToTheBrowsingLogWhichIsUploadedOnWifiAndCut() throws Exception {
        // Starts from an empty log, creating the cache folder first so the delete and later writes
        // have a folder.
        new File(TextTools.cachePath).mkdirs();
        new File(TextTools.cachePath + "urlinfos.text").delete();
        String url = server.baseUrl() + "h5/news";
        load(open(url, null));
        // Loading the page appends a line holding `url= and the page URL.
        Launch.awaitTrue(() -> TextTools.ReadTxtFile(false, "urlinfos.text").contains("`url=" + url));
        // Adds n=2 to n=60, making 60 lines with the page's own line.
        for (int n = 2; n <= 60; n++) {
            TextTools.appendSaveFileRandom(context, url + "?n=" + n);
        }
        // Read before the upload, because the server must later hold this exact text.
        String log = TextTools.ReadTxtFile(true, "urlinfos.text"); // an upload takes 51 lines

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Creating the service while Wi-Fi is active starts the upload.
        Robolectric.buildService(RecordLogService.class).create();
        Launch.awaitTrue(() -> server.webViewLogs().contains(log));
        // The uploaded 51 lines are the page's line plus n=2 to n=51. The cut is done once n=51 is
        // gone, leaving n=52 to n=60.
        Launch.awaitTrue(() -> !TextTools.ReadTxtFile(false, "urlinfos.text").contains("?n=51\n"));
        // the 9 lines after the uploaded block stay for the next upload
        assertEquals(9, TextTools.ReadTxtFile(false, "urlinfos.text").split("`url=").length - 1);
    }
}
