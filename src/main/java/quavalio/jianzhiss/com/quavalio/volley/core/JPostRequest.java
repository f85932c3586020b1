/*
 * Builds a form body from the params object's own fields by reflection, taking names as Gson
 * would, and adds it to the request.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the request object as a form body: one field per non-null field declared on its own class,
 * named as Gson would name it (the field name, or its @SerializedName). A null object sends no body.
 */
public class JPostRequest<T> extends JGetRequest {

    private final Object params;

    public JPostRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener, Object params, String token) {
        super(method, url, listener, errorListener, token);
        this.params = params;
        // Posts are never answered from the cache, so each one reaches the server.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        if (params == null) {
            return map;
        }
        // getDeclaredFields returns only the class's own fields, so fields inherited from a
        // superclass are not sent.
        for (Field f : params.getClass().getDeclaredFields()) {
            // Synthetic fields (such as an inner class's outer reference), static constants and
            // transient fields are left out, as Gson leaves them out by default.
            if (f.isSynthetic() || Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                continue;
            }
            SerializedName serializedName = f.getAnnotation(SerializedName.class);
            // Example: a field userName annotated @SerializedName("user_name") with the value 5 is
            // sent as user_name=5.
            String name = serializedName != null ? serializedName.value() : f.getName();
            try {
                f.setAccessible(true);
                Object value = f.get(params);
                // Null fields are left out rather than sent as "null"; all other values go through
                // toString(), so numbers and booleans are sent as their text.
                if (value != null) {
                    map.put(name, value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
