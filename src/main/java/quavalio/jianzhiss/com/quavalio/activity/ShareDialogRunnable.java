/*
 * Runs on the UI thread after ShareImageLoader has set the bitmap. It closes the progress dialog
 * and opens the share sheet with activity.shareEntity's title, content and url plus that bitmap.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.view.ShareDialogHelper;

class ShareDialogRunnable implements Runnable{
    final ShareImageLoader owner;

    ShareDialogRunnable(ShareImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.stopProgressDialog();
        ShareDialogHelper.showShareDialog(owner.activity, owner.activity, owner.activity, owner.activity.shareEntity.getTitle(), owner.activity.bitmap, owner.activity.shareEntity.getContent(), owner.activity.shareEntity.getUrl());
    }
}
