/*
 * Builds and shows a bottom-anchored dialog with a first option and a cancel option, then returns
 * the shown dialog to the caller. Each option gets a listener that holds the caller's callback and
 * the dialog, so one tap can both report the choice and close it.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * 底部对话框
 */
public class BottomDialogHelper {

    public static Dialog showBottomDialog(Context ctx, OptionSelectListener callback, DialogInterface.OnCancelListener dismissListener) {
        final Dialog dialog = new Dialog(ctx, R.style.Theme_CustomDialog);

        LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout lLayout = (LinearLayout) mInflater.inflate(R.layout.layout_bottom_dialog, null);

        // A minimum width wider than any screen makes the content ask for the full width the
        // window allows.
        lLayout.setMinimumWidth(10000);

        TextView firstOption = (TextView) lLayout.findViewById(R.id.tv_option_first);
        TextView cancelOption = (TextView) lLayout.findViewById(R.id.tv_option_cancel);

        firstOption.setOnClickListener(new BottomFirstClickListener(callback, dialog));
        cancelOption.setOnClickListener(new OptionOneClickListener(callback, dialog));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        // With bottom gravity, y is measured from the bottom edge, so a negative offset pushes the
        // window down rather than up.
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params);

        dialog.setCanceledOnTouchOutside(true);

        if (dismissListener != null) {
            dialog.setOnCancelListener(dismissListener);
        }

        dialog.setContentView(lLayout);
        dialog.show();

        return dialog;
    }
}
