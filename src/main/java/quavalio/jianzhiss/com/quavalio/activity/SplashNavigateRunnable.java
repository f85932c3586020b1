/*
 * Leaves the splash screen with custom open animations. The guide screen opens when
 * DataUtils.getGuide is true, and the main screen opens otherwise.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;

class SplashNavigateRunnable implements Runnable {

	final SplashDelayRunnable task;

	SplashNavigateRunnable(SplashDelayRunnable splashdelayrunnable) {
		task = splashdelayrunnable;
	}

	public void run() {
		Intent intent = new Intent();
		if (DataUtils.getGuide(task.activity.getApplicationContext()))
			intent.setClass(task.activity, GuideActivity.class);
		else
			intent.setClass(task.activity, MainActivity.class);
		task.activity.startActivity(intent);
		// overridePendingTransition takes effect because it follows startActivity.
		task.activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
		// finish() removes the splash from the back stack, so Back does not return to it.
		task.activity.finish();
	}
}
