/*
 * Handles named actions sent from the page. "REFRESH" reloads the web view and "CLOSE" finishes
 * the activity, each only while webView is non-null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.bridge.BridgeHandler;
import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;

class JsActionHandler implements BridgeHandler {

    final WebViewActivity activity;

    JsActionHandler(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void handle(String data, ResponseCallback function) {
        // Matching is exact and case-sensitive. Any other value is ignored and the callback is
        // never called. A null data throws, because a switch on a null String throws.
        switch (data) {
            case "REFRESH":
                if (activity.webView != null) {
                    activity.webView.reload();
                }
                break;
            case "CLOSE":
                if (activity.webView != null) {
                    activity.finishActivity();
                }
                break;

        }
    }
}
