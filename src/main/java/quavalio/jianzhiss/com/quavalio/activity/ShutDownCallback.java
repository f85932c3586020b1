/*
 * Navigates back in WebViewActivity after the page answers, unless the answer is the text "true"
 * in any letter case. Empty or null answers also go back, the same rule FinishCallback uses for
 * closing.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class ShutDownCallback implements ResponseCallback {

    final WebViewActivity activity;

    ShutDownCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        Udebug.i("shutDown=" + data);
        if (!TextUtils.isEmpty(data)) {
            if (data.equalsIgnoreCase("true")) {

            } else {
                activity.webBack();
            }
        } else {
            activity.webBack();
        }

    }
}
