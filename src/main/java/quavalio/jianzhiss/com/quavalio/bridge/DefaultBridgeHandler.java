/*
 * Fallback handler that answers every call with a fixed text and ignores the data.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public class DefaultBridgeHandler implements BridgeHandler {
    String name = "DefaultHandler";

    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) callback.onResult("DefaultHandler response data");
    }
}
