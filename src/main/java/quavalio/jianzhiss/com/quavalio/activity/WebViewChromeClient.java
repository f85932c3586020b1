/*
 * Connects the web view's browser events to WebViewActivity. A location request gets an
 * allow-or-refuse dialog. Loading progress goes to the activity's progress controller, and each
 * non-empty page title is shown in the toolbar.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity attached) {
        super();
        this.activity = attached;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Each choice answers the callback with retain set to false, so the site is asked again
        // next time. Cancelling the dialog counts as a refusal.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
        // The super call runs right after the dialog is shown, not after the user answers.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.webViewChromeProgressController(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // An empty or null title keeps the previous toolbar text.
        if (!TextUtils.isEmpty(title))
            activity.toolBarTextView.setText(title);
    }
}
