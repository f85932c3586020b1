/*
 * Wraps a handler's result as a reply message whose responseId is the page's callbackId. It then
 * queues that message on the dispatcher's web view so the page can pick it up.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

class ResponseForwarder implements ResponseCallback {
    final MessageDispatcher dispatcher;
    final String callbackId;

    ResponseForwarder(MessageDispatcher dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(String data) {
        BridgeMessage message = new BridgeMessage();
        message.setResponseId(this.callbackId);
        message.setResponseData(data);
        dispatcher.webView.queueMessage(message);
    }
}
