/*
 * On losing focus, compares the confirmation field with the password field through verifyPwd and
 * shows the repeat-password error when verifyPwd returns true.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;

class ForgetPwdRepPwdFocusListener implements View.OnFocusChangeListener {
    final ForgetPwdActivity activity;

    ForgetPwdRepPwdFocusListener(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            // An empty confirmation clears the error instead of being compared, so a blank field
            // shows nothing.
            if(!activity.verifyEmpty(activity.sigupConfirmPwdInput)) {
                if(activity.verifyPwd(activity.sigupPwdInput, activity.sigupConfirmPwdInput)) {
                    activity.regRepPwdError.setText(activity.getString(R.string.error_welcome_rep_pwd));
                } else {
                    activity.regRepPwdError.setText("");
                }
            } else {
                activity.regRepPwdError.setText("");
            }
        }
    }
}
