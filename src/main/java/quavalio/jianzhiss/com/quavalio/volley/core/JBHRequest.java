/*
 * Wraps a Volley request whose response bytes are gunzipped, parsed into a JsonResult of the
 * caller's class, and then passed to a ResponseListener. Both constructors build the URL from the
 * method URL followed by device query parameters. POST hands params and token to JPostRequest,
 * while GET appends params to the URL as query pairs and passes only the token. Every parse
 * failure and every Volley error reaches the listener's onError as a JBHError. Construction only
 * prepares the request; getRequest() exposes it to whatever queue sends it.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

public class JBHRequest<T> {


    protected Request request;

    protected ResponseListener<T> listener;

    final Gson gson = new Gson();


    /**
     * The listener is called on both outcomes with no null test, so it must be non-null.
     */
    public JBHRequest(Context context,String methodUrl, String token, Object params, final Class<T> clazz, ResponseListener<T> listener) {
		super();
		this.listener = listener;
		// url reads methodUrl followed by "?cid=...&did=...&os=Android&..."; methodUrl must
		// therefore carry no query string of its own.
		String url = methodUrl+buildCommonParams(context);
        this.request = new JPostRequest<T>(Request.Method.POST, url, new Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                try {
                    // The body is always treated as gzip. An exception here, during parsing, or
                    // thrown by the listener's own onResponse is caught below and reported through
                    // onError.
                    String data = new GzipUtil().decompressForGzip(response);
                    Udebug.i("post---->"+url+":"+data);
                    JsonResult<T> rs = new GsonHelper<T>().fromJson(data, clazz);
                    // Only the getR() value of the parsed envelope is forwarded, not the envelope
                    // itself.
                    JBHRequest.this.listener.onResponse(rs.getR());
                } catch (Exception e) {
                    JBHError error = new JBHError();
                    // This path sets ErrorCode.JSON_ERROR directly and leaves volleyError null.
                    error.setErrorCode(ErrorCode.JSON_ERROR);
                    JBHRequest.this.listener.onError(error);
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                JBHError e = new JBHError();
                // setVolleyError derives the code from the failure type, as in JBHError.
                e.setVolleyError(error);
                JBHRequest.this.listener.onError(e);
            }
        }, params, token);
        // The first attempt waits 15 s, and up to 4 retries follow. With Volley's default
        // multiplier of 1, each timeout doubles: 15, 30, 60, 120 and 240 s, for five attempts at
        // most.
        this.request.setRetryPolicy(new DefaultRetryPolicy(15000, 4, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	public JBHRequest(Context context, boolean isGetMethod, String methodUrl, String token, Object params, final Class<T> clazz, ResponseListener<T> listener) {
		super();
		this.listener = listener;
		String url = methodUrl+buildCommonParams(context);
		// toQueryString output starts with "&", so it chains after the common part. Example:
		// params with fields page=2 and size=10 add "&page=2&size=10". A null params object adds
		// nothing.
		url = url+this.toQueryString(params);
        Udebug.i("get---->"+"url"+url+"-> 参数->"+new Gson().toJson(params));
		this.request = new JGetRequest(Request.Method.GET, url, new Listener<byte[]>() {
			@Override
			public void onResponse(byte[] response) {
				try {
                    String data = new GzipUtil().decompressForGzip(response);
					Udebug.i("get<----"+data);
					JsonResult<T> rs = new GsonHelper<T>().fromJson(data, clazz);
					JBHRequest.this.listener.onResponse(rs.getR());
				} catch (Exception e) {
					JBHError error = new JBHError();
					error.setErrorCode(ErrorCode.JSON_ERROR);
					JBHRequest.this.listener.onError(error);
					e.printStackTrace();
				}
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				JBHError e = new JBHError();
				e.setVolleyError(error);
				JBHRequest.this.listener.onError(e);
			}
		}, token);
		this.request.setRetryPolicy(new DefaultRetryPolicy(15000, 4, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	
	/**
	 * The result always begins with "?", and every value comes from DeviceInfo at the moment the
	 * request is built.
	 */
	private String buildCommonParams(Context context){
		
		StringBuffer sb = new StringBuffer();
		sb.append("?cid=").append(DeviceInfo.cid(context));
		sb.append("&did=").append(DeviceInfo.deviceID(context));
		sb.append("&os=").append("Android");
		sb.append("&osv=").append(DeviceInfo.osv());
		sb.append("&t=").append(DeviceInfo.t());
		sb.append("&v=").append(DeviceInfo.v(context));
		sb.append("&c=").append(DeviceInfo.channelName(context));
		return sb.toString();
		
	}

	/**
	 * Only fields declared on obj's own class are read, not inherited ones, and null values are
	 * skipped. obj must be non-null because getClass() is called on it.
	 */
	final Map<String, String> toParamMap(Object obj) {
		Map<String, String> map = new HashMap<String, String>();
		Class c = obj.getClass();
		for (Field f : c.getDeclaredFields()) {
			String name = f.getName();
			try {
				boolean wasAccessible = f.isAccessible();
				f.setAccessible(true);
				Object value = f.get(obj);
				if(value!=null){
					map.put(name, value.toString());
				}
				// Restores the field's original accessibility once its value has been read.
				f.setAccessible(wasAccessible);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Uses the same reflection as toParamMap, but emits "&name=value" pairs, with each value
	 * appended as its toString() text.
	 */
	private String toQueryString(Object obj) {
		String qs = "";
        if(obj == null){
            return qs;
        }
        StringBuffer buffer = new StringBuffer();
        Class<?> clz = obj.getClass();
        for (Field f : clz.getDeclaredFields()) {
            String name = f.getName();
            try {
                boolean wasAccessible = f.isAccessible();
                f.setAccessible(true);
                Object value = f.get(obj);
                if (value != null) {
                    buffer.append("&" + name + "=" + value.toString());
                }
                f.setAccessible(wasAccessible);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
	}
    public Request getRequest(){
        return this.request;
    }

    public void setTag(Object tag){
        // A tag lets the queue cancel this request together with others that share it, through
        // cancelAll(tag).
        this.request.setTag(tag);
    }

    @Override
    public String toString() {
        return "JBHRequest{" +
                "mRequest=" + request +
                ", mListener=" + listener +
                '}';
    }
}
