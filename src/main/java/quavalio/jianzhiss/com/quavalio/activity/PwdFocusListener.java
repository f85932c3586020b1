/*
 * When the password field loses focus, its error label is set. An empty field clears it, text
 * failing Utils.isLetterDigit shows forgetpwd_pwd_not_correct, and valid text clears it.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Utils;

class PwdFocusListener implements android.view.View.OnFocusChangeListener {

	final SigupActivity activity;

	PwdFocusListener(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		// Gaining focus changes nothing, so an earlier message stays visible.
		if (!hasFocus)
			if (activity.verifyEmpty(activity.sigupPwdInput))
				activity.regPwdError.setText("");
			else if (!Utils.isLetterDigit(activity.sigupPwdInput.getText()
					.toString().trim()))
				activity.regPwdError.setText(activity
						.getString(R.string.forgetpwd_pwd_not_correct));
			else
				activity.regPwdError.setText("");
	}
}
