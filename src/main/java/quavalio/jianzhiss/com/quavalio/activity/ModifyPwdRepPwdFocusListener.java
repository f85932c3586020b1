/*
 * Checks the confirmation field against the new password through verifyPwd when focus leaves it,
 * and clears the error when focus returns.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;

class ModifyPwdRepPwdFocusListener implements View.OnFocusChangeListener {
    final ModifyPwdActivity activity;

    ModifyPwdRepPwdFocusListener(ModifyPwdActivity modifypwdactivity) {
        activity = modifypwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            // There is no empty check here, so an empty confirmation still goes to verifyPwd.
            if(activity.verifyPwd(activity.modifypwdNewPwdInput, activity.modifypwdConfirmNewPwdInput)) {
                activity.modifypwdRepNewpwdError.setText(activity.getString(R.string.error_welcome_rep_pwd));
            } else {
                activity.modifypwdRepNewpwdError.setText("");
            }
        } else {
            activity.modifypwdRepNewpwdError.setText("");
        }
    }
}
