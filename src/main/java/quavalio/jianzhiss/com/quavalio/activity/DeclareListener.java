/*
 * Handles the reply for declaration info in WebViewActivity. On code "0" it opens DeclareActivity
 * with the returned info under the extra key "info". Any other code, or a network error, shows an
 * error dialog with that code.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.entity.DeclareResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class DeclareListener implements ResponseListener<DeclareResp> {

    final WebViewActivity activity;

    DeclareListener(WebViewActivity attached) {
        this.activity = attached;
    }

    public void handleDeclare(DeclareResp response) {
        // The progress dialog closes before the code is checked, so it closes on every reply path.
        activity.stopProgressDialog();
        String msg = response.getErrCode();
        if (msg.equalsIgnoreCase("0")) {
            Intent intent = new Intent(activity, DeclareActivity.class);
            // getData() must be non-null whenever the code is "0".
            intent.putExtra("info", response.getData().getInfo());
            activity.lanuchAcitvity(intent);
        } else
            activity.showErrorDialog(msg);
    }

    @Override
    public void onResponse(DeclareResp response) {
        handleDeclare(response);
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressDialog();
        activity.showErrorDialog(error.getErrorCode() + "");
    }
}
