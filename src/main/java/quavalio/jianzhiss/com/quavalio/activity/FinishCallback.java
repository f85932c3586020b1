/*
 * Closes WebViewActivity after the page answers, unless the answer is the text "true" in any
 * letter case. Other text, empty text or null all close it.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class FinishCallback implements ResponseCallback {

    final WebViewActivity activity;

    FinishCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        Udebug.i("shutDown=" + data);
        if (!TextUtils.isEmpty(data)) {
            if (data.equalsIgnoreCase("true")) {

            } else {
                activity.finishActivity();
            }
        } else {
            activity.finishActivity();
        }

    }
}
