/*
 * Reacts to a download broadcast by checking whether it belongs to the download id this app
 * stored. If so, the version button becomes an enabled install button and installation starts.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class DownloadReceiver extends BroadcastReceiver {

	final UpdateVersionActivity activity;

	DownloadReceiver(UpdateVersionActivity updateversionactivity) {
		super();
		activity = updateversionactivity;
	}

	public void onReceive(Context context, Intent intent) {
		long storedId = DataUtils.getDownloadId(context);
		long downloadId = intent.getLongExtra("extra_download_id", -1L);
		Udebug.i((new StringBuilder()).append("references = ").append(downloadId)
				.toString());
		// Broadcasts for other downloads, or ones without the extra (read as -1), fail this match
		// and are ignored.
		if (storedId == downloadId) {
			activity.versionButton.setText("安装");
			activity.versionButton.setEnabled(true);
			activity.installapp();
		}
	}

}
