/*
 * Runs a one-second wait off the UI thread between two calls on the given fragment, opening its
 * error dialog before the wait and closing it after.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.os.AsyncTask;

/**
 * Shows the error dialog in onPreExecute on the UI thread and dismisses it when the one-second
 * sleep ends.
 */
class MainFrameTask extends AsyncTask<Integer, String, Integer> {
    private String mMsg;
    private BaseFragment mainFrame = null;
    final BaseFragment fragment;

    public MainFrameTask(BaseFragment baseFragment, BaseFragment mainFrame, String message) {
        super();
        this.fragment = baseFragment;
        this.mainFrame = mainFrame;
        this.mMsg = message;
    }

    /**
     * An interrupt only cuts the wait short, and both paths return null, so onPostExecute always
     * receives null.
     */
    protected Integer doInBackground(Integer... args) {
        try {
            Thread.sleep(1000);
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dismissing on cancel as well keeps the dialog from outliving the task.
     */
    protected void onCancelled() {
        this.fragment.stopErrorDialog();
        super.onCancelled();
    }

    /**
     * Runs on the UI thread after doInBackground unless the task was cancelled; in that case
     * onCancelled closes the dialog instead.
     */
    protected void onPostExecute(Integer integer) {
        this.fragment.stopErrorDialog();
    }

    protected void onPreExecute() {
        this.fragment.executeErrorDialog(this.mMsg);
    }
}
