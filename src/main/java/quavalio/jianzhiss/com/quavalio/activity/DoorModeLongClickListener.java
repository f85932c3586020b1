/*
 * Long-pressing toggles the boolean "door" preference, with a toast naming the new state, but only
 * while the network is connected.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.utils.SharePreferenceTools;

class DoorModeLongClickListener implements android.view.View.OnLongClickListener {

	final UpdateVersionActivity activity;

	DoorModeLongClickListener(UpdateVersionActivity updateversionactivity) {
		activity = updateversionactivity;
	}

	public boolean onLongClick(View view) {
		if (!activity.isNetConnected()) {
			activity.showToast("请先开启网络连接");
			// Returning false leaves the long press unconsumed.
			return false;
		}
		// The 4000 ms window on exitTime debounces repeats, so a second long press within 4
		// seconds returns true without toggling.
		if (System.currentTimeMillis() - activity.exitTime > 4000L) {
			activity.exitTime = System.currentTimeMillis();
			if (SharePreferenceTools.getBool(activity.getApplicationContext(),
					"door")) {
				activity.showToast("已关闭后门模式");
				SharePreferenceTools.storeBool(
						activity.getApplicationContext(), "door", false);
			} else {
				activity.showToast("已开启后门模式");
				SharePreferenceTools.storeBool(
						activity.getApplicationContext(), "door", true);
			}
		}
		return true;
	}
}
