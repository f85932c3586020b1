/*
 * Keeps one process-wide Volley RequestQueue: initialize creates it once, and getRequestQueue
 * hands it out and throws if initialize never ran.
 */
package quavalio.jianzhiss.com.quavalio.volleyupload;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one RequestQueue of the uploads; initialize makes it on the first call.
 */
public class VolleyUtil {

    private static RequestQueue requestQueue;

    public static synchronized void initialize(Context context) {
        if (requestQueue == null) {
            // Using the application context keeps the queue from holding on to whichever activity
            // called first.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("VolleyUtil.initialize(Context) was not called");
        }
        return requestQueue;
    }
}
