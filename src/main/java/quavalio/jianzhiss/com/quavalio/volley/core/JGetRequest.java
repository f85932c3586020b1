/*
 * A Volley request that hands the raw body bytes to its listener and can carry a token cookie.
 * JPostRequest builds on it and adds a form body.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose raw answer bytes go to the listener. A non-empty token is sent as the header
 * Cookie: token=&lt;token&gt;.
 */
public class JGetRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private final String token;

    public JGetRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, errorListener);
        this.listener = listener;
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // With a null or empty token no header is sent, and the map is built anew on each call.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Cookie", "token=" + token);
        }
        return headers;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The bytes pass through unchanged; the cache entry follows the response's caching
        // headers.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // Volley calls this on the main thread by default, so the listener can touch views.
        listener.onResponse(response);
    }
}
