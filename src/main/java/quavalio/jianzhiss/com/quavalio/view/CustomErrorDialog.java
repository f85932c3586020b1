/*
 * Builds a centered error dialog from custom_error_dialog with the CustomProgressDialog style, and
 * lets the caller fill in its message and reveal its error icon. createDialog must be called
 * first: it stores the new dialog in a static field. setMessage and showImg then act on that
 * stored dialog rather than on the receiver, so they affect the dialog created most recently.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class CustomErrorDialog extends Dialog {
    /**
     * One slot shared by every instance, overwritten by each createDialog call.
     */
    private static CustomErrorDialog customProgressDialog = null;

    public CustomErrorDialog(Context context) {
        super(context);
    }

    public CustomErrorDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomErrorDialog createDialog(Context context) {
        customProgressDialog = new CustomErrorDialog(context, R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.custom_error_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {

            return;
        }

    }


    /**
     * [Summary] setTitile 标题
     *
     * @param strTitle
     * @return
     */
    public CustomErrorDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    /**
     * [Summary] setMessage 提示内容
     *
     * @param strMessage
     * @return
     */
    public CustomErrorDialog setMessage(String strMessage) {
        TextView tvMsg = (TextView) customProgressDialog.findViewById(R.id.id_tv_error_mgs);

        // If the message view is missing from the layout, the text is left unset and the dialog is
        // still returned.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }
    /**
     * [Summary] showImg 显示错误图标
     */
    public void showImg() {
        ImageView img = (ImageView) customProgressDialog.findViewById(R.id.error_img);

            img.setVisibility(View.VISIBLE);

    }
}
