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
        // The script is injected before the startup messages below are sent, and again on every
        // finished page.
        if (webView.pageJs != null) BridgeUtil.loadJs(view, webView.pageJs);

        if (webView.startupMessages != null) {
            for (BridgeMessage message : webView.startupMessages) webView.dispatchMessage(message);
            // Clearing the list means the startup messages go out only on the first finished page;
            // later pages skip this block.
            webView.startupMessages = null;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String urlWithParams = WebUrlBuilder.addCommonParams(webView.context,url);
        super.onPageStarted(view, url, favicon);
        webView.currentUrl = urlWithParams;
        // Each call starts a fresh thread, so appendSaveFileRandom runs off the UI thread that
        // delivers onPageStarted.
        new Thread(new SaveFileTask(this, urlWithParams)).start();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Udebug.i("onReceivedError" + errorCode+","+description+","+failingUrl);
        // Marks the view as failed, and the error still goes on to the default handling.
        this.webView.errorOccurred = true;
        super.onReceivedError(view, errorCode,description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String urlWithParams = WebUrlBuilder.addCommonParams(webView.context,url);
        String rewrittenUrl;
        boolean bIsLoadUrl = true;
        try {
            // Decoding happens after the common parameters are added, so the scheme checks compare
            // against decoded text. An unsupported charset makes the method return false.
            String decodedUrl = URLDecoder.decode(urlWithParams, "UTF-8");
            if (decodedUrl.startsWith("yy://return/")) {
                webView.handleReturnData(decodedUrl);
            } else if (decodedUrl.startsWith("yy://")) {
                webView.flushMessageQueue();

            } else if (decodedUrl.startsWith("http") || decodedUrl.startsWith("https")) {
                String decodedUrlWithParams = WebUrlBuilder.addCommonParams(webView.context,decodedUrl);
                TextTools.appendSaveFileRandom(webView.context, decodedUrlWithParams);
                // Defers to the base WebViewClient, which lets the WebView load the URL itself.
                bIsLoadUrl = super.shouldOverrideUrlLoading(view, decodedUrlWithParams);
            } else {
                // Other schemes are rewritten to http and handed to an external viewer
                String viewUrl;
                if (decodedUrl.startsWith("intent"))
                    rewrittenUrl = decodedUrl.replace("intent", "http");
                else
                    rewrittenUrl = decodedUrl;

                if (rewrittenUrl.startsWith("tctravel")) {
                    viewUrl = rewrittenUrl.replace("tctravel", "http");
                } else {
                    viewUrl = rewrittenUrl;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(viewUrl);
                    intent.setData(uri);
                    // startActivity throws when no app handles the URI. The exception is logged
                    // and true is still returned, so the WebView does not load the URL.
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
