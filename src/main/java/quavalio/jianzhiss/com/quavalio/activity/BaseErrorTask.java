/*
 * Shows an error dialog on BaseActivity for about two seconds. onPreExecute opens it with the
 * message on the UI thread, and doInBackground sleeps on a worker thread through runDelay.
 * onPostExecute then closes it with stopErrorDialog, or onCancelled does if the task is cancelled.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.AsyncTask;

class BaseErrorTask extends AsyncTask {
    private BaseActivity hostActivity;
    private String message;
    final BaseActivity activity;

    public BaseErrorTask(BaseActivity activity, BaseActivity hostActivity, String message) {
        super();
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.message = message;
    }

    protected void dismissDialog(Integer result) {
        this.activity.stopErrorDialog();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.runDelay(((Integer[])params));
    }

    @Override
    protected void onCancelled() {
        this.activity.stopErrorDialog();
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast yields null, since runDelay always returns null, and dismissDialog ignores the
        // value.
        this.dismissDialog(((Integer)result));
    }

    @Override
    protected void onPreExecute() {
        this.activity.executeErrorDialog(this.message);
    }

    // Keeps the error dialog visible for two seconds
    protected Integer runDelay(Integer[] params) {
        try {
            Thread.sleep(2000);
        }
        catch(InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }
}
