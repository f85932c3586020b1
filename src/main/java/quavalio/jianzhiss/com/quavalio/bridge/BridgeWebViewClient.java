package quavalio.jianzhiss.com.quavalio.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class BridgeWebViewClient extends WebViewClient {
    final VideoEnabledWebView webView;

    BridgeWebViewClient(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.pageJs != null) BridgeUtil.loadJs(view, webView.pageJs);

        if (webView.startupMessages != null) {
            for (BridgeMessage message : webView.startupMessages) webView.dispatchMessage(message);
            webView.startupMessages = null;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String url1 = WebUrlBuilder.addCommonParams(webView.context,url);
        super.onPageStarted(view, url, favicon);
        webView.currentUrl = url1;
        new Thread(new SaveFileTask(this, url1)).start();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Udebug.i("onReceivedError" + errorCode+","+description+","+failingUrl);
        this.webView.errorOccurred = true;
        super.onReceivedError(view, errorCode,description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String url1 = WebUrlBuilder.addCommonParams(webView.context,url);
        String str;
        boolean bIsLoadUrl = true;
        try {
            String s = URLDecoder.decode(url1, "UTF-8");
            if (s.startsWith("yy://return/")) {
                webView.handleReturnData(s);
            } else if (s.startsWith("yy://")) {
                webView.flushMessageQueue();

            } else if (s.startsWith("http") || s.startsWith("https")) {
                String url2 = WebUrlBuilder.addCommonParams(webView.context,s);
                TextTools.appendSaveFileRandom(webView.context, url2);
                bIsLoadUrl = super.shouldOverrideUrlLoading(view, url2);
            } else {
                // Other schemes are rewritten to http and handed to an external viewer
                String msg;
                if (s.startsWith("intent"))
                    str = s.replace("intent", "http");
                else
                    str = s;

                if (str.startsWith("tctravel")) {
                    msg = str.replace("tctravel", "http");
                } else {
                    msg = str;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(msg);
                    intent.setData(uri);
                    webView.context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return bIsLoadUrl;
            }
        } catch (UnsupportedEncodingException ex) {
            bIsLoadUrl = false;
            ex.printStackTrace();
        }

        return bIsLoadUrl;
    }
}
