/*
 * On losing focus, checks the new password field. Empty input clears the error, and text that
 * Utils.isLetterDigit rejects after trimming shows the login error string.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Utils;

class ModifyPwdNewPwdFocusListener implements View.OnFocusChangeListener {
    final ModifyPwdActivity activity;

    ModifyPwdNewPwdFocusListener(ModifyPwdActivity modifypwdactivity) {
        activity = modifypwdactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            if(!activity.verifyEmpty(activity.modifypwdNewPwdInput)) {
                if(!Utils.isLetterDigit(activity.modifypwdNewPwdInput.getText().toString().trim())) {
                    // Set from the resource id directly rather than from a fetched string;
                    // TextView resolves it to the same text.
                    activity.modifypwdNewpwdError.setText(R.string.error_welcome_login);
                } else {
                    activity.modifypwdNewpwdError.setText("");
                }
            } else {
                activity.modifypwdNewpwdError.setText("");
            }
        }
    }
}
