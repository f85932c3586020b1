/*
 * On losing focus, checks the new password field. An empty field clears the error, and non-empty
 * text that Utils.isLetterDigit rejects shows the login error string.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Utils;

class ForgetPwdPwdFocusListener implements View.OnFocusChangeListener {
    final ForgetPwdActivity activity;

    ForgetPwdPwdFocusListener(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            // Empty input is not reported here, so the error stays blank until something is typed.
            if(!activity.verifyEmpty(activity.sigupPwdInput)) {
                if(!Utils.isLetterDigit(activity.sigupPwdInput.getText().toString().trim())) {
                    activity.regPwdError.setText(activity.getString(R.string.error_welcome_login));
                } else {
                    activity.regPwdError.setText("");
                }
            } else {
                activity.regPwdError.setText("");
            }
        }
    }
}
