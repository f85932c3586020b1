/*
 * RecyclerView holder for a thumbnail cell. It looks up the checkbox and the Fresco image view
 * once, at construction, and reports taps on the image to an OnItemClickListener with the holder's
 * position.
 */
package quavalio.jianzhiss.com.quavalio.album.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.AlbumLocalAdatper;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final AlbumLocalAdatper adapter;
    private OnItemClickListener listener;

    CheckBox checkBox;
    SimpleDraweeView image;

    public ThumbnailHolder(AlbumLocalAdatper adapter, View view, OnItemClickListener listener) {
        super(view);
        this.adapter = adapter;
        this.listener = listener;
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        image = (SimpleDraweeView) view.findViewById(R.id.image);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getLayoutPosition is read at click time, so the index follows the holder after it is
            // rebound; with a null listener the tap is dropped.
            listener.itemClick(view, getLayoutPosition());
        }
    }
}
