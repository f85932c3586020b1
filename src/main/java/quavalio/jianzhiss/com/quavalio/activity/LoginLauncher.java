/*
 * Opens the login screen when the page asks for it, ignoring the data and the callback.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.bridge.BridgeHandler;
import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;

class LoginLauncher implements BridgeHandler {
    final WebViewActivity activity;

    LoginLauncher(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback function) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Request code 10098 identifies this login result when it comes back to the activity.
        activity.lanuchActivityForResult(intent, 10098);
    }
}
