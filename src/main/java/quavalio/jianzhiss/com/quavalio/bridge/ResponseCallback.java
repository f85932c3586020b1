/*
 * Receives the string result of a handler call or of a reply.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public interface ResponseCallback {
    void onResult(String data);
}
