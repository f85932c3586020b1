/*
 * Builds a multipart/form-data POST in memory and passes the reply text to the listener. The
 * constructor fixes everything the request needs: the form object, the image list, the stored
 * token and a random boundary. Volley then calls getHeaders, getBodyContentType and getBody, and
 * the last two must use the same boundary field. The body has one text part for each non-null
 * instance field, read by reflection, then one file part for each image, then a closing delimiter.
 * parseNetworkResponse decodes the reply bytes and deliverResponse hands the string on.
 */
package quavalio.jianzhiss.com.quavalio.volleyupload;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import quavalio.jianzhiss.com.quavalio.entity.request.FeedBackReq;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;

/**
 * A multipart/form-data POST: one text part per non-null field of the FeedBackReq, then one file
 * part per FormImage. The stored token goes in the header Cookie: token=&lt;token&gt;; the answer
 * is read as a String.
 */
public class PostUploadRequest extends Request<String> {

    private static final String LINE_END = "\r\n";

    private final ResponseListener<String> listener;
    private final FeedBackReq req;
    private final List<FormImage> images;
    private final String token;
    /**
     * "----" plus the 32 hex digits of a UUID with its dashes removed. It is made once per
     * request, so every part delimiter and the Content-Type header agree.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");

    public PostUploadRequest(Context context, String url, FeedBackReq req, ArrayList<FormImage> images, ResponseListener<String> listener) {
        // The same listener is given to Request as its error listener, so ResponseListener must
        // also be a Response.ErrorListener.
        super(Method.POST, url, listener);
        this.listener = listener;
        this.req = req;
        // A null image list becomes an empty one, so getBody can loop over it without a check.
        this.images = images != null ? images : new ArrayList<FormImage>();
        // The token is read only once, here, so a cookie stored after construction is never sent.
        this.token = DataUtils.getCookie(context);
        setShouldCache(false);
        // A 15000 ms timeout and one retry, so there are at most two attempts.
        setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // TextUtils.isEmpty also covers null, so a missing token sends no Cookie header at all.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Cookie", "token=" + token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (req != null) {
                // getDeclaredFields returns only the fields declared on the runtime class, not
                // inherited ones. Reflection gives them in no fixed order, so the order of the
                // parts can vary.
                for (Field f : req.getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    // Lets private fields be read.
                    f.setAccessible(true);
                    Object value = f.get(req);
                    if (value != null) {
                        write(out, "--" + boundary + LINE_END);
                        write(out, "Content-Disposition: form-data; name=\"" + f.getName() + "\"" + LINE_END);
                        write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                        // The value goes in through its toString. For example, a field count
                        // holding 5 gives a part with name="count", a blank line, then 5 and a
                        // CRLF.
                        write(out, value + LINE_END);
                    }
                }
            }
            for (FormImage image : images) {
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + image.getName() + "\"; filename=\"" + image.getFileName() + "\"" + LINE_END);
                write(out, "Content-Type: " + image.getMime() + LINE_END + LINE_END);
                // The image bytes are written raw, without encoding, and a CRLF follows them
                // before the next delimiter.
                out.write(image.getValue());
                write(out, LINE_END);
            }
            // The closing delimiter ends with "--". With no non-null fields and no images, the
            // body is only this line.
            write(out, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            VolleyLog.e(e, "PostUploadRequest: cannot build the body");
            // getBody may only throw AuthFailureError, so checked failures are wrapped in it. Only
            // the IO case is logged.
            throw new AuthFailureError(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new AuthFailureError(e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // getBytes(String) declares UnsupportedEncodingException, which is an IOException, hence
        // the throws clause.
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the Content-Type header, and is UTF-8 when the header names
            // none. An unsupported charset falls back to the platform default in the catch below.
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
