/*
 * Collects the string and file parts of an upload for MultiPartStack to send, and decodes the
 * answer as text for the listener.
 */
package quavalio.jianzhiss.com.quavalio.volley.multipart;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A multipart upload whose answer is read as a String. MultiPartStack sends its parts.
 */
public class MultiPartStringRequest extends Request<String> implements MultiPartRequest {

    private final Response.Listener<String> listener;
    /**
     * HashMaps send the parts in no fixed order, and adding a name twice replaces the earlier
     * value.
     */
    private final Map<String, String> stringUploads = new HashMap<String, String>();
    private final Map<String, File> fileUploads = new HashMap<String, File>();

    public MultiPartStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // Uploads are never answered from the cache.
        setShouldCache(false);
    }

    @Override
    public void addStringUpload(String name, String value) {
        stringUploads.put(name, value);
    }

    @Override
    public void addFileUpload(String name, File file) {
        fileUploads.put(name, file);
    }

    @Override
    public Map<String, String> getStringUploads() {
        // Returns the field itself, so MultiPartStack sees every part added before the request
        // runs.
        return stringUploads;
    }

    @Override
    public Map<String, File> getFileUploads() {
        return fileUploads;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response's Content-Type, with UTF-8 when none is given;
            // an unsupported charset name falls back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
