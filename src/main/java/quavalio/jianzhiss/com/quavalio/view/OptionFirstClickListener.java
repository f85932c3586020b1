/*
 * Click listener that reports index 0 to an OptionCallback and then dismisses the dialog it was
 * given.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

/**
 * 底部对话框第一项点击事件
 */
final class OptionFirstClickListener implements View.OnClickListener {

    final OptionCallback callback;
    final Dialog dialog;

    OptionFirstClickListener(OptionCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.callback.onClick(0);
        this.dialog.dismiss();
    }
}
