/*
 * Parses share details sent from the page as JSON into activity.shareEntity, which
 * ShareImageLoader and ShareDialogRunnable later read.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.entity.JsShareEntity;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class ShareDataCallback implements ResponseCallback {

    final WebViewActivity activity;

    ShareDataCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        // Empty data leaves the previous shareEntity untouched. So does a parse error, since it
        // throws before the assignment, and the error is only printed.
        if (!TextUtils.isEmpty(data)) {
            try {
                activity.shareEntity = new Gson().fromJson(data, JsShareEntity.class);
                Udebug.i("shareEntity =" + activity.shareEntity.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
