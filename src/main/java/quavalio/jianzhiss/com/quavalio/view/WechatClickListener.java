/*
 * Click listener for the WeChat chat share option. It hands the title, thumbnail, description and
 * url captured at construction to the callback, then closes the dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 分享微信
 */
final class WechatClickListener implements View.OnClickListener {
    final WechatShareCallback callback;
    final String title;
    final Bitmap thumbnail;
    final String description;
    final String url;

    final Dialog dialog;

    WechatClickListener(WechatShareCallback callback,final String title,final Bitmap thumbnail,final String description,final String url,Dialog dialog) {
        this.callback = callback;
        this.title=title;
        this.thumbnail=thumbnail;
        this.description=description;
        this.url=url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.callback.wechatOnClick(title,thumbnail,description,url);

        // A null dialog is allowed, and a dialog that is no longer showing is not dismissed again.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
