/*
 * Forwards a tap on a grid thumbnail to the adapter's detail screen as onPhotoClick, with the
 * position fixed when the cell was bound.
 */
package quavalio.jianzhiss.com.quavalio.album.ui;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final int position;

    final ImageGridAdapter adapter;

    PositionClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.detail.onPhotoClick(position);
    }
}
