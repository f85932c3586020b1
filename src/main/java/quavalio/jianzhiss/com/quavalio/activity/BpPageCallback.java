/*
 * Stores a value sent back from the page on activity.bpPageTag, writing an empty string instead
 * when the value is null or empty.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class BpPageCallback implements ResponseCallback {

    final WebViewActivity activity;

    BpPageCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        if (!TextUtils.isEmpty(data)) {
            Udebug.i("bpPage =" + data);
            activity.bpPageTag = data;
        } else
            activity.bpPageTag = "";
    }
}
