/*
 * Holds a favourite row with a title, a subtitle and a photo. The whole row reports taps to
 * clickListener and long presses to longClickListener, each with the layout position, and either
 * listener may be null.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;

class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{

    final FavouriteAdapter adapter;

    private OnItemClickListener clickListener;

    private OnItemLongClickListener longClickListener;

    TextView titleText;

    TextView subtitleText;

    SimpleDraweeView photoView;

    public FavouriteViewHolder(FavouriteAdapter adapter, View itemView, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        this.longClickListener = longClickListener;

        // The holder only looks these views up; it never sets their content.
        titleText = (TextView) itemView.findViewById(R.id.tv_favourite_title);

        subtitleText = (TextView) itemView.findViewById(R.id.tv_favourite_subtitle);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_favourite_photo);

        itemView.setOnClickListener(this);

        itemView.setOnLongClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
        {
            // v is always itemView, because the row is the only view registered with this
            // listener.
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if(longClickListener != null)
        {
            // As with clicks, the long-press listener gets the row view itself, since only
            // itemView has this long-click listener.
            longClickListener.onItemLongClick(v, getLayoutPosition());
        }

        // The long press is consumed, so lifting the finger afterwards delivers no click to
        // clickListener.
        return true;
    }
}
