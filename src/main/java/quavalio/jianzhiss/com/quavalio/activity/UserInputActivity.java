package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Base for the screens with input forms. It reads the fields trimmed and holds the checks the
 * forms share.
 */
public abstract class UserInputActivity extends BaseActivity {

    /**
     * The subclasses call this first and then set their own listeners.
     */
    @Override
    protected void initViews() {
    }

    /**
     * The text of the field with surrounding spaces removed.
     */
    protected String getEditStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * True when the field holds nothing but spaces.
     */
    protected boolean verifyEmpty(EditText editText) {
        return TextUtils.isEmpty(getEditStr(editText));
    }

    /**
     * True when the repeated password differs from the password.
     */
    protected boolean verifyPwd(EditText pwd, EditText repeat) {
        return !getEditStr(pwd).equals(getEditStr(repeat));
    }

    /**
     * True when the password is shorter than 6 or longer than 16 characters.
     */
    protected boolean verifyPwdLength(EditText pwd) {
        int length = getEditStr(pwd).length();
        return length < 6 || length > 16;
    }
}
