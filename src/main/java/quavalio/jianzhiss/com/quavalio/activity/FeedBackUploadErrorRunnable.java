/*
 * Posted on the UI thread when FeedBackUploadTask fails: it closes the progress dialog, then shows
 * an upload error message.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class FeedBackUploadErrorRunnable implements Runnable {
    final FeedBackUploadTask task;

    FeedBackUploadErrorRunnable(FeedBackUploadTask task1) {
        task = task1;
    }

    @Override
    public void run() {
        task.activity.stopProgressDialog();
        task.activity.startErrorDialog("上传图片出现异常");
    }
}
