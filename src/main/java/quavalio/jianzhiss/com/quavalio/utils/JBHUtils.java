/*
 * Hides the soft keyboard for the window that holds the given view; a null argument or a missing
 * input service makes the call do nothing.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class JBHUtils {

    public static void hideSoftInputKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The window token tells the input method which window's keyboard to close.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
