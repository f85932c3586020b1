/*
 * On losing focus, shows the empty-verification-code error if the code field is empty and clears
 * it otherwise; gaining focus changes nothing.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;

class ForgetPwdVerifyCodeFocusListener implements View.OnFocusChangeListener {
    final ForgetPwdActivity activity;

    ForgetPwdVerifyCodeFocusListener(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            if(!activity.verifyEmpty(activity.sigupVerifyCodedInput)) {
                activity.regVerifycodeError.setText("");
            } else {
                // Unlike the password listeners, here an empty field is what triggers the error.
                activity.regVerifycodeError.setText(activity.getString(R.string.error_login_verfy_emply));
            }
        }
    }
}
