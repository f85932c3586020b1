/*
 * Shows a share sheet along the bottom of the screen, as wide as the screen, with a share2Pyq row,
 * a sharewechat row and a cancel row. showSheet captures the title, thumbnail, content and link
 * given by the caller. Tapping either share row hands all four to the matching callback interface
 * declared at the end of the class and then closes the sheet. Cancel, or a tap outside, only
 * closes it. The dialog is built, shown and returned in one call, so the caller can keep it to
 * dismiss later.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class ShareActionSheet {

    private ShareActionSheet() {
    }

    public  static  Dialog showSheet(Activity context,final
                                     OnActionSheetSelectedPyq pyq,
                                     final OnActionSheetSelectedWechat sharewechat,
                                     final String shareTitel,
                                     final Bitmap thumbBitmap,
                                     final String shareContent,
                                     final String shareUrl
    ) {
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.fragment_share, null);
        // A minimum width far beyond any screen makes the layout fill the window, whose width is
        // set to the full screen width below.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        LinearLayout sharePyq = (LinearLayout) layout.findViewById(R.id.share2Pyq);

        LinearLayout shareWechat = (LinearLayout) layout.findViewById(R.id.sharewechat);


        TextView cancel = (TextView) layout.findViewById(R.id.cancel);


        dlg.setContentView(layout);


        sharePyq.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The callback runs first, while the sheet is still showing; the sheet is
                // dismissed only after the callback returns, so an exception thrown in the
                // callback leaves the sheet open.
                pyq.pyqOnClick(shareTitel,thumbBitmap,shareContent,shareUrl);

                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharewechat.wechatOnClick(shareTitel,thumbBitmap,shareContent,shareUrl);
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });
        // Cancel does no sharing and only dismisses, the same result as touching outside the
        // sheet.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });


        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        // Bottom gravity with no x offset and the full screen width anchors the sheet along the
        // bottom edge, e.g. 1080 pixels wide on a 1080-pixel-wide screen.
        lp.gravity = Gravity.BOTTOM ;
        lp.width=getScreenWidth(context);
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
        // Fills metric from the default display and returns only the width in pixels; the other
        // values read below are not used in the result.
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
        return width;
    }

    /**
     * The caller implements these two interfaces to do the sharing; the sheet passes the four
     * showSheet arguments through without change.
     */
    public interface OnActionSheetSelectedPyq {
        void pyqOnClick(String shareTitle,
                        Bitmap thumbBitmap,
       String shareContent, String shareUrl);
    }

    public interface OnActionSheetSelectedWechat {
        void wechatOnClick(String shareTitle,
                           Bitmap thumbBitmap,
                           String shareContent,
                           String shareUrl);
    }
}
