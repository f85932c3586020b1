/*
 * Holds a final reference to one VideoEnabledWebView.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public class WebViewRef {
    final VideoEnabledWebView webView;

    public WebViewRef(VideoEnabledWebView webView) {
        this.webView = webView;
    }
}
