/*
 * Click listener for the confirm dialog's single option. It holds the callback and the dialog, so
 * one tap can both report the choice and close it.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final ConfirmCallback callback;
    final Dialog dialog;

    ConfirmClickListener(ConfirmCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Always reports 0, then closes the dialog whose option was tapped.
        this.callback.onClick(0);
        dialog.dismiss();

    }
}
