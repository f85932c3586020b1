/*
 * Validates the phone number field when it loses focus and records the field's focus state on the
 * activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;

class ForgetPwdMobileFocusListener implements View.OnFocusChangeListener {
    final ForgetPwdActivity activity;

    ForgetPwdMobileFocusListener(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Set on every focus change, gained or lost, before any check.
        activity.mobileInputState = hasFocus;
        if(!hasFocus) {
            String mobile = activity.sigupMobileInput.getText().toString().trim();
            // The trimmed text is checked; an invalid number shows the error string and a valid
            // one clears it.
            if(!ValidateUtils.isMobileNO(mobile)) {
                activity.regMobileError.setText(activity.getString(R.string.error_login_mobile_emply));
            } else {
                activity.regMobileError.setText("");
            }
        }
    }
}
