package quavalio.jianzhiss.com.quavalio.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final ConfirmCallback callback;

    ConfirmClickListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Always reports 0, then closes whichever dialog ConfirmDialogHelper showed last.
        this.callback.onClick(0);
        ConfirmDialogHelper.dialog.dismiss();

    }
}
