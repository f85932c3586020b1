/*
 * Click handler that reports option 1 to an OptionSelectListener and then dismisses the dialog it
 * was built with.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class OptionOneClickListener implements View.OnClickListener {

    final OptionSelectListener listener;
    final Dialog dialog;

    OptionOneClickListener(OptionSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(1);
        dialog.dismiss();
    }
}
