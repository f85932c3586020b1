/*
 * Posted on the UI thread after FeedBackUploadTask has filled activity.files; it then calls the
 * activity's uploadService.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class FeedBackUploadSuccessRunnable implements Runnable {
    final FeedBackUploadTask task;

    FeedBackUploadSuccessRunnable(FeedBackUploadTask task1) {
        task = task1;
    }

    @Override
    public void run() {
        task.activity.uploadService();
    }
}
