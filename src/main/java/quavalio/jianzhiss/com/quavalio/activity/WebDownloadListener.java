/*
 * Hands downloads started by the web view to another app. It logs the request and opens the URL
 * with an ACTION_VIEW intent.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class WebDownloadListener implements DownloadListener {

    final WebViewActivity activity;

    WebDownloadListener(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Udebug.i("url=" + url + ",userAgent=" + userAgent + ",mimetype=" + mimetype + ",contentLength=" + contentLength);
        // If no app can handle the URL, startActivity throws. The exception is printed and the
        // download goes no further.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
