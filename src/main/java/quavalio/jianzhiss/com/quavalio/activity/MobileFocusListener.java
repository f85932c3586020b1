/*
 * Each focus change updates mobileInputState. When the mobile field loses focus, its trimmed text
 * is checked with isMobileNO, and the error label either shows reg_mobile_not_correct or is
 * cleared.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;

class MobileFocusListener implements android.view.View.OnFocusChangeListener {

	final SigupActivity activity;

	MobileFocusListener(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		activity.mobileInputState = hasFocus;
		if (!hasFocus)
			if (!ValidateUtils.isMobileNO(activity.sigupMobileInput.getText()
					.toString().trim()))
				activity.regMobileError
						.setText(activity.getString(R.string.reg_mobile_not_correct));
			else
				activity.regMobileError.setText("");
	}
}
