/*
 * Answers a share request from the page by starting ShareParseRunnable on a new thread, so the
 * parsing and image download run off the UI thread.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.bridge.BridgeHandler;
import quavalio.jianzhiss.com.quavalio.bridge.ResponseCallback;

class ShareHandler implements BridgeHandler{
    final WebViewActivity activity;
    ShareHandler(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void handle(String data, ResponseCallback function) {
        new Thread(new ShareParseRunnable(this, data)).start();
    }
}
