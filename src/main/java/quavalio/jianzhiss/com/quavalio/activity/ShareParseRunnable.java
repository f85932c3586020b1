/*
 * Background job started by ShareHandler. It parses the page's JSON into a JsShareEntity,
 * downloads that entity's image into activity.bitmap, and posts ShareUiRunnable to show the share
 * sheet.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.JsShareEntity;
import quavalio.jianzhiss.com.quavalio.utils.ImageUtils;

class ShareParseRunnable implements Runnable {

    final ShareHandler owner;

    final String data;

    ShareParseRunnable(ShareHandler attached, String data) {
        this.owner = attached;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            JsShareEntity entity = new Gson().fromJson(data, JsShareEntity.class);
            // Empty input or JSON null gives a null entity, and the job ends with no dialog. Parse
            // or download exceptions are printed and end it the same way.
            if (entity == null)
                return;
            owner.activity.bitmap = ImageUtils.returnBitmap(entity.getImageUrl());
            owner.activity.runOnUiThread(new ShareUiRunnable(this, entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
