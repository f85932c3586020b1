/*
 * Click listener for the cancel option that dismisses the dialog only when it is non-null and
 * still showing.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class ShareDismissListener implements View.OnClickListener {


    final Dialog dialog;

    ShareDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
