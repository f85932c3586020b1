/*
 * On losing focus, validates the old password field in three steps: empty, rejected by
 * Utils.isLetterDigit, or accepted.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Utils;

class ModifyPwdOldPwdFocusListener implements View.OnFocusChangeListener {
    final ModifyPwdActivity activity;

    ModifyPwdOldPwdFocusListener(ModifyPwdActivity modifypwdactivity) {
        activity = modifypwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            // Empty is checked first, so a blank field shows the enter-old-password prompt rather
            // than the format error.
            if(activity.verifyEmpty(activity.modifypwdOldPwdInput)) {
                activity.modifypwdOldpwdError.setText("请输入旧密码");
            } else if(!Utils.isLetterDigit(activity.modifypwdOldPwdInput.getText().toString().trim())) {
                activity.modifypwdOldpwdError.setText(activity.getString(R.string.error_welcome_login));
            } else {
                // Only text that passes both checks clears the message.
                activity.modifypwdOldpwdError.setText("");
            }
        }
    }
}
