/*
 * Callback that discards the result, used when a page call supplies no callbackId.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

class NoOpCallback implements ResponseCallback {
    final MessageDispatcher dispatcher;

    NoOpCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(String data) {
    }
}
