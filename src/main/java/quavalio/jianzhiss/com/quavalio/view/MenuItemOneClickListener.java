/*
 * Click handler that reports index 1 to a MenuSelectListener and then dismisses the dialog;
 * CollectMenuDialog attaches it to the ly_main_menu_wx item.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.view.View;

final class MenuItemOneClickListener implements View.OnClickListener {

    final MenuSelectListener listener;
    final Dialog dialog;

    MenuItemOneClickListener(MenuSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(1);
        dialog.dismiss();
    }
}
