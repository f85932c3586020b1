/*
 * Contract for a handler that receives message data and answers through a callback.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public interface BridgeHandler {
    void handle(String data, ResponseCallback callback);
}
