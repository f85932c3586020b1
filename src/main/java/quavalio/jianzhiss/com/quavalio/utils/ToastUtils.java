/*
 * Shows short toasts, from a text or a string resource id, using the context given at
 * construction.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Kept for the whole life of this object and used by every toast call.
     */
    private Context context;

    public ToastUtils(Context context) {
        this.context = context;
    }

    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
