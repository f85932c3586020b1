/*
 * Routes each message from the JSON array the page returns on a queue flush. A reply is matched by
 * responseId to a callback stored in responseCallbacks. A call goes to the handler registered
 * under its handlerName, or to defaultHandler when no name is given.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import android.text.TextUtils;

import java.util.List;

class MessageDispatcher implements ResponseCallback {
    final VideoEnabledWebView webView;

    MessageDispatcher(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResult(String data) {
        List<BridgeMessage> list;
        try {
            list = BridgeMessage.fromJsonArray(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); ++i) {
                BridgeMessage msg = list.get(i);
                String responseId = msg.getResponseId();
                // A responseId marks a reply to a call made from Java. Its callback runs once and
                // is then removed, so a later reply with the same id finds nothing.
                if (!TextUtils.isEmpty(responseId)) {
                    ResponseCallback callback = webView.responseCallbacks.get(responseId);
                    callback.onResult(msg.getResponseData());
                    webView.responseCallbacks.remove(responseId);
                } else {
                    String cb = msg.getCallbackId();
                    ResponseCallback callback;
                    // With a callbackId, the handler's answer is forwarded back to the page;
                    // without one, the answer is discarded.
                    if (!TextUtils.isEmpty(cb)) {
                        callback = new ResponseForwarder(this, cb);
                    } else {
                        callback = new NoOpCallback(this);
                    }

                    BridgeHandler handler = TextUtils.isEmpty(msg.getHandlerName()) ?
                            webView.defaultHandler : webView.messageHandlers.get(msg.getHandlerName());
                    // A name with no registered handler is skipped without any response.
                    if (handler != null) {
                        handler.handle(msg.getData(), callback);
                    }
                }
            }
        }
    }
}
