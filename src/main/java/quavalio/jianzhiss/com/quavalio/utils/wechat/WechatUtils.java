/*
 * Shares a web page link to WeChat, either to a single chat or to the Moments timeline, through
 * the WeChat SDK. Both public entry points call one private method and differ only in the scene
 * they choose. That method registers the app, checks that WeChat is installed, builds a webpage
 * message with title, description and thumbnail, and sends it.
 */
package quavalio.jianzhiss.com.quavalio.utils.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatUtils {

    private static Activity mContext;
    private static WechatUtils instance;

    public WechatUtils(Activity context) {
        WechatUtils.mContext = context;
    }

    /**
     * 构建一个用于请求的唯一标识
     *
     * @param type 分享的消息类型（文本，图片，网页，音乐，视频）
     * @return 唯一标识
     */
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so "webpage" becomes "webpage"
        // followed by the millisecond count. A null type yields the count alone, and two calls in
        // the same millisecond give equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWX(Activity activity, boolean isTimeline, String title, Bitmap thumbnail, String description, String url) {
        // 判断有消息，就开始分享
        if (!TextUtils.isEmpty(description)) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            // 将你的App注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            // When WeChat is not installed, the only result is a long toast and nothing is sent.
            boolean isInstalled = api.isWXAppInstalled();
            if (isInstalled) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                msg.setThumbImage(thumbnail);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // True selects the timeline (Moments) scene and false a one-to-one chat session;
                // weChatPYQ passes true and weChat passes false.
                req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                Toast.makeText(activity, "您还没有安装微信，安装后即可分享精彩内容", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void weChat(Activity activity, String title, Bitmap thumbnail, String description, String url) {
        shareWX(activity, false, title, thumbnail, description, url);
    }

    public void weChatPYQ(Activity activity, String title, Bitmap thumbnail, String description, String url) {
        shareWX(activity, true, title, thumbnail, description, url);
    }
}
