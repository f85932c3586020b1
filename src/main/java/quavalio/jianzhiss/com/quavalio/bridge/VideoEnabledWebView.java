/*
 * WebView that runs a message bridge with its page. callHandler builds a BridgeMessage, keeps any
 * response callback under a fresh id, and queues it until the first page finishes, then sends it
 * through a javascript: URL. Messages from the page are fetched by flushMessageQueue, whose answer
 * returns through handleReturnData to the callback waiting under the function name. Handlers
 * registered by name, or the default handler, serve the page's calls.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WebView that carries the page bridge. Messages reach the page through
 * WebViewJavascriptBridge._handleMessageFromNative; the page signals its own messages with a
 * yy:// URL, and they are fetched with _fetchQueue(), which answers with
 * yy://return/_fetchQueue/&lt;JSON array&gt; (see BridgeWebViewClient and the asset pageJs).
 */
public class VideoEnabledWebView extends WebView {
    /**
     * Prefix of the URLs the page uses to return data, as parsed by handleReturnData.
     */
    static final String RETURN_PREFIX = "yy://return/";
    static final String FETCH_QUEUE = "_fetchQueue";

    final Context context;
    public String currentUrl;
    public boolean errorOccurred;
    /**
     * Asset name of the script the page needs for the bridge.
     */
    String pageJs = "WebViewJavascriptBridge.js";
    // Messages sent before the first page has finished wait here; onPageFinished sends them.
    List<BridgeMessage> startupMessages = new ArrayList<>();
    /**
     * Keyed by JAVA_CB_ ids from callHandler, or by a function name such as _fetchQueue; each
     * entry is used once.
     */
    Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    BridgeHandler defaultHandler = new DefaultBridgeHandler();
    /**
     * Counter for callback ids; only increased, so ids do not repeat within this view.
     */
    private long uniqueId = 0;

    public VideoEnabledWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The bridge client gets this view so it can feed URLs and page events back in.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; a second handler under the same name replaces the first.
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Calls the page's handler; the page's answer goes to callback.
     */
    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        BridgeMessage message = new BridgeMessage();
        message.setHandlerName(handlerName);
        message.setData(data);
        if (callback != null) {
            // Pre-increment gives JAVA_CB_1 for the first call, JAVA_CB_2 for the next.
            String callbackId = "JAVA_CB_" + (++uniqueId);
            responseCallbacks.put(callbackId, callback);
            message.setCallbackId(callbackId);
        }
        queueMessage(message);
    }

    void queueMessage(BridgeMessage message) {
        // Once startupMessages is null, messages are sent at once instead of queued.
        if (startupMessages != null) startupMessages.add(message);
        else dispatchMessage(message);
    }

    void dispatchMessage(BridgeMessage message) {
        // The JSON goes into a single-quoted script string; a javascript: URL is percent-decoded.
        String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');");
    }

    void flushMessageQueue() {
        // The fetch result comes back under the function name, so a callback registered here
        // replaces any still waiting from an earlier fetch.
        responseCallbacks.put(FETCH_QUEUE, new MessageDispatcher(this));
        loadUrl("javascript:WebViewJavascriptBridge." + FETCH_QUEUE + "();");
    }

    /**
     * url is yy://return/&lt;function&gt;/&lt;data&gt;; the callback waiting for that function gets the data.
     */
    void handleReturnData(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        ResponseCallback callback = responseCallbacks.remove(function);
        // With no slash the callback gets null data; with no callback registered the return is
        // dropped.
        if (callback != null) callback.onResult(slash < 0 ? null : rest.substring(slash + 1));
    }
}
