/*
 * Parses JSON from the page into a JsCollect and stores it as activity.collectEntity, which the
 * collect and cancel-collect listeners later update.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;
import quavalio.jianzhiss.com.quavalio.entity.JsCollect;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class CollectDataCallback implements ResponseCallback {

    final WebViewActivity activity;

    CollectDataCallback(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onResult(String data) {
        // Empty data leaves the previous collectEntity in place. Malformed JSON throws inside
        // fromJson before the assignment, so it also leaves the field unchanged, and the error is
        // only printed.
        if (!TextUtils.isEmpty(data)) {
            try {
                activity.collectEntity = new Gson().fromJson(data, JsCollect.class);
                Udebug.i("collect=" + activity.collectEntity.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
