/*
 * Shows a bottom-anchored dialog with one selectable option and a cancel option. The caller's
 * position is carried into the option's listener and passed back unchanged when the option is
 * tapped; cancel only closes the dialog.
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
 * alert dialog 可选择
 */
public class OptionDialogHelper {

    public static Dialog showOptionDialog(Context ctx, final int position, OptionSelectedCallback callback, DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dialog = new Dialog(ctx, R.style.Theme_CustomDialog);

        LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout lLayout = (LinearLayout) mInflater.inflate(R.layout.layout_option_dialog, null);

        lLayout.setMinimumWidth(10000);

        TextView firstOption = (TextView) lLayout.findViewById(R.id.tv_option_01);
        TextView cancelOption = (TextView) lLayout.findViewById(R.id.tv_option_cancel);

        firstOption.setOnClickListener(new OptionItemClickListener(callback, position, dialog));

        // Closing through dismiss does not fire the cancel listener. That listener runs only for
        // an outside touch or the back key.
        cancelOption.setOnClickListener(new DismissClickListener(dialog));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params);

        // A touch outside cancels the dialog, which reaches onCancelListener when one is given; a
        // null listener is simply not set.
        dialog.setCanceledOnTouchOutside(true);

        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }

        dialog.setContentView(lLayout);
        dialog.show();

        return dialog;
    }

}
