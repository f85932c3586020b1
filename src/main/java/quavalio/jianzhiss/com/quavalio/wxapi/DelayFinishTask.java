/*
 * Shows a progress dialog carrying a message, waits one second on a background thread, then hides
 * the dialog and finishes WXEntryActivity. Cancelling the task hides the dialog without finishing
 * the activity.
 */
package quavalio.jianzhiss.com.quavalio.wxapi;

import android.app.Activity;
import android.os.AsyncTask;

class DelayFinishTask extends AsyncTask<Integer,Integer,Integer>{

    final WXEntryActivity entryActivity;
    private Activity activity = null;
    private String message;

    public DelayFinishTask(WXEntryActivity entryActivity,Activity activity,String message) {
        this.entryActivity = entryActivity;
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        try {
            // The sleep runs off the main thread, so the dialog stays drawn during the pause; an
            // interrupt only ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        finishTask(integer);
    }

    @Override
    protected void onPreExecute() {
        entryActivity.showProgress(message);
    }

    @Override
    protected void onCancelled() {
        entryActivity.hideProgress();
        super.onCancelled();
    }

    /**
     * hideProgress runs before finish, so the dialog is dismissed while the activity's window
     * still exists.
     */
    protected void finishTask(Integer integer) {
        entryActivity.hideProgress();
        entryActivity.finish();
    }
}
