/*
 * Receives the share content when the WeChat chat option is tapped.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.graphics.Bitmap;

public interface WechatShareCallback {

    void wechatOnClick(String title, Bitmap thumbnail, String description, String url);
}
