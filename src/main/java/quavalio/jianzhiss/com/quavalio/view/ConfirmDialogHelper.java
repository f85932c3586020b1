/*
 * Shows a bottom-anchored dialog with a single option that leaves the screen behind it usable. The
 * latest dialog is kept in a static field so it can be closed later from elsewhere. Showing
 * creates and records the dialog first, then wires the option's listener to that same instance.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * 底部单个选择框
 */
public class ConfirmDialogHelper {
    /**
     * Holds only the latest dialog. Each show replaces it, so dismissConfirmDialog closes the most
     * recent one only; each dialog's own option closes that dialog.
     */
    static Dialog dialog = null;

    public static Dialog showConfirmDialog(Context ctx, ConfirmCallback callback) {
        dialog = new Dialog(ctx, R.style.Theme_CustomDialog_No_Touch);

        LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout lLayout = (LinearLayout) mInflater.inflate(R.layout.layout_confirm_dialog, null);

        lLayout.setMinimumWidth(10000);//设置Dialog最小宽度

        LinearLayout option = (LinearLayout) lLayout.findViewById(R.id.ll_option_confirm);

        option.setOnClickListener(new ConfirmClickListener(callback, dialog));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        // Assigning replaces the window's flags outright. Touches outside pass through to the
        // windows behind, and the dialog never takes key focus, so key presses such as back do not
        // reach it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params);

        dialog.setCanceledOnTouchOutside(false);

                /* 将布局设置给Dialog */
        dialog.setContentView(lLayout);

        dialog.show();

        return dialog;
    }

    public static void dismissConfirmDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
