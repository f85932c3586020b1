/*
 * Holds a final reference to one ObservableWebView.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public class WebViewHolder {
    final ObservableWebView webView;

    public WebViewHolder(ObservableWebView webView) {
        this.webView = webView;
    }
}
