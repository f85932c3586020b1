/*
 * Shows the favourite, share and declare menu as a dialog pinned to the top right of the screen,
 * one third of the screen wide. showSheet builds, shows and returns the dialog in one call. All
 * three items report to the single listener given, so the caller must tell them apart, for example
 * by view id. The dialog itself does not dismiss on those clicks, but a tap outside cancels it.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import quavalio.jianzhiss.com.quavalio.R;

public class MenuActionSheet {

    private View.OnClickListener mButtonClickListener;

    private MenuActionSheet() {
    }

    public  static  Dialog showSheet(Activity context,
                                           View.OnClickListener buttonClickListener) {
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.menu_pop, null);//主布局
        // A minimum width far beyond any screen makes the layout fill whatever width the window
        // allows, so the window width set below is the real limit.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        RelativeLayout favourite = (RelativeLayout) layout.findViewById(R.id.pop_favourite);
        favourite.setOnClickListener(buttonClickListener);

        RelativeLayout share = (RelativeLayout) layout.findViewById(R.id.pop_share);
        share.setOnClickListener(buttonClickListener);

        RelativeLayout declare = (RelativeLayout) layout.findViewById(R.id.pop_declare);
        declare.setOnClickListener(buttonClickListener);
        dlg.setContentView(layout);
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        // Example: on a 1080-pixel-wide screen, 1080 / 3 gives a 360-pixel-wide sheet; integer
        // division drops any remainder.
        lp.width=getScreenWidth(context)/3;
        dlg.setCanceledOnTouchOutside(true);
        w.setAttributes(lp);
        dlg.show();
        return dlg;
    }

    /**
     * 屏幕宽度
     * @param mContext
     * @return
     */
    public static int getScreenWidth(Activity mContext) {
        DisplayMetrics metric = new DisplayMetrics();
        // Fills metric from the default display and returns only its width in pixels; the other
        // values read below do not affect the result.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
        return width;
    }

    public interface OnActionSheetSelectedPyq {
        void pyqOnClick();
    }

    public interface OnActionSheetSelectedWechat {
        void wechatOnClick();
    }

}
