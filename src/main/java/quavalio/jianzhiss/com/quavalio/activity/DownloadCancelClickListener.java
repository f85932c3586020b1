/*
 * Cancel button handler for the update dialog. It only dismisses the activity's updateDialog,
 * reached through the DownloadVersionCallback that built it.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class DownloadCancelClickListener implements View.OnClickListener {
    final DownloadVersionCallback parent;

    DownloadCancelClickListener(final DownloadVersionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.updateDialog.dismiss();
    }
}
