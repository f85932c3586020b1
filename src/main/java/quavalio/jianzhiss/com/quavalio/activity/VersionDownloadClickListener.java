/*
 * Starts the update download from the URL in the version info that DataUtils stored as JSON and
 * Gson parses here, then closes the update dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;

class VersionDownloadClickListener implements android.view.View.OnClickListener {

	final UpdateVersionActivity activity;

	VersionDownloadClickListener(UpdateVersionActivity updateversionactivity) {
		activity = updateversionactivity;
	}

	public void onClick(View view) {
		// Version info must already be stored, because the parsed object is used without a null
		// check.
		GetVersionInfoData getversioninfodata = (new Gson())
				.fromJson(DataUtils.getVersionInfo(activity),
						GetVersionInfoData.class);
		activity.startDownload(getversioninfodata.getDownload_url());
		activity.dialog.dismiss();
	}
}
