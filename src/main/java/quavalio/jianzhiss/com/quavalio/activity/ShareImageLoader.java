/*
 * Background step of the share flow that uses share details already stored on the activity. It
 * prepares activity.bitmap, then hands over to ShareDialogRunnable on the UI thread.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.ImageUtils;

class ShareImageLoader implements Runnable {

    final WebViewActivity activity;

    ShareImageLoader(WebViewActivity attached) {
        this.activity = attached;
    }

    @Override
    public void run() {
        // shareEntity must already be set, normally by ShareDataCallback. If it is null this
        // throws, and the catch below handles it.
        try {
            // without an image URL, a bundled resource image is shared
            if (TextUtils.isEmpty(activity.shareEntity.getImageUrl()))
                activity.bitmap = ImageUtils.resourceToBitmap(activity.getApplicationContext(), R.mipmap.ui_icon);
            else
                activity.bitmap = ImageUtils.returnBitmap(activity.shareEntity.getImageUrl());


            // The bitmap is written on this worker thread before this post, so ShareDialogRunnable
            // reads the loaded image.
            activity.runOnUiThread(new ShareDialogRunnable(this));

        } catch (Exception e) {
            e.printStackTrace();
            // No share sheet comes, so the wait ends here.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.stopProgressDialog();
                }
            });
        }
    }
}
