/*
 * Runs on the UI thread to close the progress dialog and show the share sheet for the parsed
 * entity and the downloaded bitmap.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.JsShareEntity;
import quavalio.jianzhiss.com.quavalio.view.ShareDialogHelper;

class ShareUiRunnable implements Runnable {
    final ShareParseRunnable owner;
    final JsShareEntity entity;

    ShareUiRunnable(ShareParseRunnable owner, JsShareEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        owner.owner.activity.stopProgressDialog();
        // Prefixing with "" turns a null title, content or url into the text "null" instead of
        // passing null.
        ShareDialogHelper.showShareDialog(owner.owner.activity, owner.owner.activity, owner.owner.activity, "" + entity.getTitle(), owner.owner.activity.bitmap, "" + entity.getContent(), "" + entity.getUrl());
    }
}
