/*
 * Click listener for the bottom dialog's first option: it reports position 0 to the callback, then
 * dismisses the dialog it was built with.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

/**
 * 显示在底部第一项点击监听
 */
final class BottomFirstClickListener implements View.OnClickListener {

    final OptionSelectListener callback;
    final Dialog dialog;

    BottomFirstClickListener(OptionSelectListener callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.callback.onClick(0);
        this.dialog.dismiss();
    }
}
