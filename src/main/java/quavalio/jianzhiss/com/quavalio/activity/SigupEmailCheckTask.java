/*
 * Validates the trimmed sign-up email and posts the outcome to the UI thread. A valid address runs
 * SigupHttpRunnable to send the sign-up request, and an invalid one runs SigupEmailErrorRunnable.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;

class SigupEmailCheckTask implements Runnable {

	final SigupActivity activity;

	SigupEmailCheckTask(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void run() {
		if (ValidateUtils.isEmail(activity.sigupEmailInput.getText().toString()
				.trim())) {
			activity.runOnUiThread(new SigupHttpRunnable(this));
			return;
		} else {
			activity.runOnUiThread(new SigupEmailErrorRunnable(this));
			return;
		}
	}
}
