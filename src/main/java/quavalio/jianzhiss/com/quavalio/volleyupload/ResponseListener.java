/*
 * Combines Volley's error and success callbacks into one listener type.
 */
package quavalio.jianzhiss.com.quavalio.volleyupload;

import com.android.volley.Response;

public interface ResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {
}
