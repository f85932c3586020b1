/*
 * Broadcast receiver that starts installing the app when a download finishes, but only for the
 * download whose id was saved through DataUtils. The id from EXTRA_DOWNLOAD_ID defaults to -1 when
 * absent, so a broadcast without it matches only if the saved id is also -1.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class InstallReceiver extends BroadcastReceiver {
    final DownLoadActivity activity;

    InstallReceiver(final DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long savedDownLoadID = DataUtils.getDownloadId(context);
        long intentID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Udebug.i("references = " + intentID);
        if (savedDownLoadID == intentID) {
            activity.installapp();
        }
    }
}
