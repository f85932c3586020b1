/*
 * Callback interface: typed results arrive via onResponse and failures via onError with JBHError.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

public interface JBHResponseListener<T> extends ResponseListener<T> {
    void onError(JBHError error);
    void onResponse(T response);
}
