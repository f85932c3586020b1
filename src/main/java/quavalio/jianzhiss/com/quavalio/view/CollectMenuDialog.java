/*
 * Builds and shows a menu dialog anchored to the bottom of the screen. Its items report fixed
 * indices 0 to 4 to a MenuSelectListener and then dismiss the dialog. The collect entity and the
 * enableOption flag decide which items are dimmed and disabled, and which favourite icon is shown.
 * Every item listener holds the same Dialog, and each calls the callback before it dismisses.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.JsCollect;

public class CollectMenuDialog {

    /**
     * Returns the dialog already shown, so callers don't call show. collect may be null, which
     * disables the index-1 item. cancelListener may be null, in which case no cancel listener is
     * set.
     */
    public static Dialog create(Context context,
                                MenuSelectListener listener,
                                DialogInterface.OnCancelListener cancelListener,
                                JsCollect collect,
                                boolean enableOption) {
        Dialog dialog = new Dialog(context, R.style.DygDialog2);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout rl = (LinearLayout) inflater.inflate(R.layout.collect_menu_view, null);
        // A minimum width larger than any screen makes the content as wide as the dialog window
        // allows.
        rl.setMinimumWidth(10000);

        LinearLayout menu_wxcircle = (LinearLayout) rl.findViewById(R.id.ly_main_menu_wxcircle);
        LinearLayout menu_wx = (LinearLayout) rl.findViewById(R.id.ly_main_menu_wx);
        LinearLayout menu_qqzone = (LinearLayout) rl.findViewById(R.id.ly_main_menu_qqzone);
        LinearLayout menu_qq = (LinearLayout) rl.findViewById(R.id.ly_main_menu_qq);
        LinearLayout menu_more = (LinearLayout) rl.findViewById(R.id.ly_main_menu_more);
        LinearLayout menu_edit = (LinearLayout) rl.findViewById(R.id.ly_main_menu_edit);
        ImageView collectState = (ImageView) rl.findViewById(R.id.iv_collect);
        // With no entity, the item wired to index 1 drops to 30% alpha and is disabled, so taps on
        // it don't reach its click listener. The favourite icon keeps its layout default.
        if (collect == null){
            menu_wx.setAlpha(0.3f);
            menu_wx.setEnabled(false);
        }else {
            menu_wx.setAlpha(1.0f);
            menu_wx.setEnabled(true);
            // A positive collection id shows the collected icon, and zero or a negative id shows
            // the plain one. For example, id 12 gives collected and id 0 gives not collected.
            if (collect.getCollection_id() > 0){
                collectState.setImageResource(R.drawable.btn_favorites_collected);
            }else {
                collectState.setImageResource(R.drawable.btn_more_favorites);
            }
        }

        // enableOption switches the index-4 item the same way: full alpha and enabled, or 30%
        // alpha and disabled.
        if (enableOption){
            menu_edit.setAlpha(1.0f);
            menu_edit.setEnabled(true);
        }else {
            menu_edit.setAlpha(0.3f);
            menu_edit.setEnabled(false);
        }

        // menu_qq gets no click listener
        menu_wxcircle.setOnClickListener(new MenuItemZeroClickListener(listener, dialog));
        menu_wx.setOnClickListener(new MenuItemOneClickListener(listener, dialog));
        menu_qqzone.setOnClickListener(new MenuItemTwoClickListener(listener, dialog));
        menu_more.setOnClickListener(new MenuItemThreeClickListener(listener, dialog));
        menu_edit.setOnClickListener(new MenuItemFourClickListener(listener, dialog));
        // 获取Dialog的window窗口
        Window window = dialog.getWindow();
        // 获取window窗口的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // getDimension returns the menu_button_height dimension in pixels. With BOTTOM gravity, a
        // positive y lifts the window that far above the bottom edge.
        lp.y = (int) context.getResources().getDimension(R.dimen.menu_button_height);
        // 将属性设置给窗体
        lp.gravity = Gravity.BOTTOM;
        // Pushes the edited params to the window before the content is set and the dialog shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog

        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setContentView(rl);
        dialog.show();
        return dialog;
    }
}
