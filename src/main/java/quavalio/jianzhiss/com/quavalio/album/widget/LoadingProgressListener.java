/*
 * Shows download progress as a percentage in the loadingText view found under the view given at
 * construction, not under the view the loader reports.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import quavalio.jianzhiss.com.quavalio.R;

class LoadingProgressListener implements ImageLoadingProgressListener {
    final AlbumViewPager pager;
    private View view = null;

    public LoadingProgressListener(AlbumViewPager pager, View view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        TextView text = (TextView) this.view.findViewById(R.id.loadingText);
        // Integer math: 300 of 1200 bytes gives 100*300/1200 = 25, shown as 25%.
        text.setText(String.valueOf(100 * current / total) + "%");
        text.bringToFront();
    }
}
