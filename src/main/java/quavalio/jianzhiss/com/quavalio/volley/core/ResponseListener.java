/*
 * A callback pair: onResponse receives the parsed result, and onError receives a JBHError.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

public interface ResponseListener<T> {

	void onResponse(T response);

	void onError(JBHError e);

}
