/*
 * When the verification code field loses focus, an empty field shows the forgetpwd_code_tip prompt
 * and any entry clears it. No format check is made.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;

class VerifyCodeFocusListener implements android.view.View.OnFocusChangeListener {

	final SigupActivity activity;

	VerifyCodeFocusListener(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus)
			if (!activity.verifyEmpty(activity.sigupVerifyCodedInput))
				activity.regVerifycodeError.setText("");
			else
				activity.regVerifycodeError.setText(activity
						.getString(R.string.forgetpwd_code_tip));
	}
}
