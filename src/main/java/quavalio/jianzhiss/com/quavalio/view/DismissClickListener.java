package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

/**
 * Plain dismiss, so a cancel listener set on the dialog does not fire.
 */
final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
