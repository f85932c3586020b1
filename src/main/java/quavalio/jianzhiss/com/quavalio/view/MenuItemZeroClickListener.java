/*
 * Click handler that reports index 0 to a MenuSelectListener and then dismisses the dialog;
 * CollectMenuDialog attaches it to the ly_main_menu_wxcircle item.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class MenuItemZeroClickListener implements View.OnClickListener {

    final MenuSelectListener listener;
    final Dialog dialog;

    MenuItemZeroClickListener(MenuSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(0);
        dialog.dismiss();
    }
}
