/*
 * Click handler that reports choice 0 to a ChoiceSelectListener and then dismisses the dialog;
 * TextChoiceDialog attaches it to its first option.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class ChoiceZeroClickListener implements View.OnClickListener {

    final ChoiceSelectListener listener;
    final Dialog dialog;

    ChoiceZeroClickListener(ChoiceSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(0);
        dialog.dismiss();
    }
}
