/*
 * When the confirm-password field loses focus, its error label is set. An empty field clears it,
 * and verifyPwd returning true for the two fields is treated as a mismatch that shows
 * reg_pwd_no_same.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;

class RepPwdFocusListener implements android.view.View.OnFocusChangeListener {

	final SigupActivity activity;

	RepPwdFocusListener(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus)
			if (activity.verifyEmpty(activity.sigupConfirmPwdInput))
				activity.regRepPwdError.setText("");
			else if (activity.verifyPwd(activity.sigupPwdInput,
					activity.sigupConfirmPwdInput))
				activity.regRepPwdError.setText(activity
						.getString(R.string.reg_pwd_no_same));
			else
				activity.regRepPwdError.setText("");
	}
}
