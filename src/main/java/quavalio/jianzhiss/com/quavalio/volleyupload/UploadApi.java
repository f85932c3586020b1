/*
 * Builds a POST upload request carrying feedback fields and images, then puts it on Volley's
 * request queue.
 */
package quavalio.jianzhiss.com.quavalio.volleyupload;

import android.content.Context;

import com.android.volley.Request;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.request.FeedBackReq;

public class UploadApi{

    public static void uploadImg(Context context, String url, ArrayList<FormImage> imageList, FeedBackReq req, ResponseListener listener){
        Request<String> request = new PostUploadRequest(context,url,req,imageList,listener);
        VolleyUtil.initialize(context);
        // Volley's add returns at once and sends the request on its own threads, so the listener
        // is called later.
        VolleyUtil.getRequestQueue().add(request);
    }

}
