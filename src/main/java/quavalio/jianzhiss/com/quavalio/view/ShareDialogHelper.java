/*
 * Shows a bottom share dialog, sized to the screen width, with a Moments option, a WeChat chat
 * option and a cancel option. The share content is copied into each share listener when it is
 * created, so the callbacks later receive the values given here. The dialog itself only calls
 * those callbacks and does no sharing.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * 底部弹出两条分享信息
 */

public class ShareDialogHelper {
    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns widthPixels; the
     * other values read along the way are not returned.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();

        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;

        int screenHeight = dm.heightPixels;// 这里是分辨率

        float screenDensity = dm.density;// 这里是屏幕密度

        int screenDpi = dm.densityDpi;// 这里是屏幕的dpi

        return screenWidth;
    }
    public static Dialog showShareDialog(Activity ctx, PyqShareCallback pyqShareCallback, WechatShareCallback wechatShareCallback,final String title,final Bitmap thumbnail,final String description,final String url){

        final Dialog dialog = new Dialog(ctx, R.style.Theme_CustomDialog);

        LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout lLayout = (LinearLayout) mInflater.inflate(R.layout.layout_share_dialog, null);

        lLayout.setMinimumWidth(10000);//设置dialog最小宽度

        LinearLayout pyqShare = (LinearLayout) lLayout.findViewById(R.id.ll_pyq);//分享朋友圈
        LinearLayout wechatShare = (LinearLayout) lLayout.findViewById(R.id.ll_wechat);//分享微信
        TextView cancelOption = (TextView) lLayout.findViewById(R.id.tv_option_cancel);//取消

        dialog.setContentView(lLayout);


        pyqShare.setOnClickListener(new PyqClickListener(pyqShareCallback,title,thumbnail,description,url, dialog));

        wechatShare.setOnClickListener(new WechatClickListener(wechatShareCallback,title,thumbnail,description,url, dialog));

        cancelOption.setOnClickListener(new ShareDismissListener(dialog));

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        // The window width is set to the full screen width in pixels. Unlike the other dialog
        // helpers, no y offset is set here, and the attributes are applied through setAttributes.
        lp.width = getScreenWidth(ctx);

        // A touch outside closes the dialog, and no cancel listener is set here.
        dialog.setCanceledOnTouchOutside(true);

        window.setAttributes(lp);
        dialog.show();

        return  dialog;
    }
}
