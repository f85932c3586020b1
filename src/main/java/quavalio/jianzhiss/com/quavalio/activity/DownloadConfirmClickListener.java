/*
 * Confirm button handler for the update dialog. It starts a download from the download URL of the
 * version data captured when the dialog was built, then dismisses the dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;

class DownloadConfirmClickListener implements View.OnClickListener {
    final DownloadVersionCallback parent;
    final GetVersionInfoData data;

    DownloadConfirmClickListener(final DownloadVersionCallback parent, GetVersionInfoData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startDownload(data.getDownload_url());
        parent.activity.updateDialog.dismiss();
    }
}
