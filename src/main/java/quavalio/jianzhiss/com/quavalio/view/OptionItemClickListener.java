/*
 * Click listener that passes back the position fixed when it was built, whatever view was tapped,
 * and then dismisses its dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class OptionItemClickListener implements View.OnClickListener {

    final OptionSelectedCallback callback;
    final int position;
    final Dialog dialog;

    OptionItemClickListener(OptionSelectedCallback callback, int position, Dialog dialog) {
        this.callback = callback;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.callback.onOptionSelected(position);
        this.dialog.dismiss();
    }
}
