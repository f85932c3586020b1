/*
 * Reloads the web view after the page answers, unless the answer is the text "true" in any letter
 * case. Empty or null answers also reload. Unlike JsActionHandler, nothing here checks that
 * webView is non-null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class RefreshCallback implements ResponseCallback {

    final WebViewActivity activity;

    RefreshCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        Udebug.i("refresh=" + data);
        if (!TextUtils.isEmpty(data)) {
            if (data.equalsIgnoreCase("true")) {

            } else {
                activity.webView.reload();
            }
        } else {
            activity.webView.reload();
        }

    }
}
