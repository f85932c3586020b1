/*
 * Restarts the delivery-record list for a selected tab: page resets to 1 and index takes the tab
 * position before getBpList(false, index) runs. Without a network, noWifi is shown and page and
 * index stay unchanged.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.view.jtabview.TabSelectListener;

class BPRecordTabListener implements TabSelectListener {
    final BPRecordActivity activity;

    BPRecordTabListener(BPRecordActivity bPRecordActivity) {
        super();
        this.activity = bPRecordActivity;
    }

    @Override
    public void onTabSelected(int position, View view) {
        if(this.activity.isNetConnected()) {
            this.activity.page = 1;
            this.activity.index = position;
            this.activity.getBpList(false, this.activity.index);
        }
        else {
            this.activity.noWifi();
        }
    }
}
