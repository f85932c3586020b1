/*
 * When the email field loses focus, an empty field clears its error label. Otherwise, validation
 * runs on a new thread through EmailCheckRunnable, which sets the label only when the check fails.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class SigupEmailFocusListener implements android.view.View.OnFocusChangeListener {

	final SigupActivity activity;

	SigupEmailFocusListener(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus)
			if (activity.verifyEmpty(activity.sigupEmailInput))
				activity.regEmailError.setText("");
			else {
				new Thread(new EmailCheckRunnable(this)).start();
			}
	}
}
