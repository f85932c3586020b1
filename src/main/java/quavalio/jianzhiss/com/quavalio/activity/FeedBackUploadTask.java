/*
 * Builds activity.files from activity.list before the feedback is sent. With no images it calls
 * uploadService at once. Otherwise each image with a path is shrunk, written as a new file and
 * collected. The outcome is handed back through FeedBackUploadSuccessRunnable or
 * FeedBackUploadErrorRunnable.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import quavalio.jianzhiss.com.quavalio.entity.FeedbackImg;
import quavalio.jianzhiss.com.quavalio.utils.ImageUtils;

/**
 * Writes a reduced copy of each feedback image under quavalio/img on external storage and collects
 * the files; results return through runOnUiThread.
 */
class FeedBackUploadTask implements Runnable {
    final FeedBackActivity activity;

    FeedBackUploadTask(FeedBackActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        try {
            // This branch calls uploadService on the thread running the task, not through
            // runOnUiThread, and leaves files unchanged.
            if(activity.list == null || activity.list.size() == 0) {
                activity.uploadService();
                return;
            }
            // A fresh list on each run, so files from an earlier run are not sent again.
            activity.files = new ArrayList();
            for(Iterator iterator = activity.list.iterator(); iterator.hasNext(); ) {
                FeedbackImg feedbackimg = (FeedbackImg)iterator.next();
                if(!TextUtils.isEmpty(feedbackimg.getImg())) {
                    Bitmap normalSizePic = ImageUtils.getSmallBitmap(feedbackimg.getImg());
                    activity.createFolder(Environment.getExternalStorageDirectory()
                            .getAbsolutePath()+"/quavalio/img/");
                    String s = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()+"/quavalio/img/" + UUID.randomUUID().toString() + "jpg";
                    ImageUtils.bitmapToString(normalSizePic, s);
                    activity.files.add(new File(s));
                }
            }
            activity.runOnUiThread(new FeedBackUploadSuccessRunnable(this));
            return;
        } catch (Exception e) {
            // Any exception stops the loop and reports one error; files already added stay in
            // activity.files.
            activity.runOnUiThread(new FeedBackUploadErrorRunnable(this));
        }
    }
}
