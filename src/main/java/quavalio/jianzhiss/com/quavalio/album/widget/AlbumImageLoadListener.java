/*
 * Image-loading callback for the album pager that acts only on a successful load, making the
 * target view visible and raising it above its siblings; start, failure and cancel are ignored.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AlbumImageLoadListener implements ImageLoadingListener {
    final AlbumViewPager pager;

    AlbumImageLoadListener(AlbumViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // do nothing
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // do nothing
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        view.setVisibility(View.VISIBLE);
        // Raising the view within its parent draws the loaded image over the sibling views.
        view.getParent().bringChildToFront(view);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // do nothing
    }
}
