/*
 * Click handler that reports index 2 to a MenuSelectListener and then dismisses the dialog;
 * CollectMenuDialog attaches it to the ly_main_menu_qqzone item.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class MenuItemTwoClickListener implements View.OnClickListener {

    final MenuSelectListener listener;
    final Dialog dialog;

    MenuItemTwoClickListener(MenuSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(2);
        dialog.dismiss();
    }
}
