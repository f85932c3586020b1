/*
 * Click listener that reports index 1 to an OptionCallback and then dismisses its dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

/**
 * 底部对话框点击事件
 */
final class OptionSecondClickListener implements View.OnClickListener {

    final OptionCallback callback;
    final Dialog dialog;

    OptionSecondClickListener(OptionCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.callback.onClick(1);
        this.dialog.dismiss();
    }
}
