package quavalio.jianzhiss.com.quavalio.fragment;

import android.os.AsyncTask;

/**
 * Shows the error dialog in onPreExecute on the UI thread and dismisses it when the one-second
 * sleep ends.
 */
class BaseFragment$MainFrameTask extends AsyncTask<Integer, String, Integer> {
    private String mMsg;
    private BaseFragment mainFrame = null;
    final BaseFragment this$0;

    public BaseFragment$MainFrameTask(BaseFragment baseFragment, BaseFragment mainFrame, String str) {
        super();
        this.this$0 = baseFragment;
        this.mainFrame = mainFrame;
        this.mMsg = str;
    }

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
        this.this$0.stopErrorDialog();
        super.onCancelled();
    }

    protected void onPostExecute(Integer integer) {
        this.this$0.stopErrorDialog();
    }

    protected void onPreExecute() {
        this.this$0.executeErrorDialog(this.mMsg);
    }
}
