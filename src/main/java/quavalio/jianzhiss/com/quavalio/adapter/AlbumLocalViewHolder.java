/*
 * Holds one local album cell with a selection checkbox, a photo and a title, and reports only taps
 * on the photo to the listener, along with the cell's layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class AlbumLocalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final AlbumLocalAdatper adapter;

    private OnItemClickListener clickListener;

    private TextView titleText;

    SimpleDraweeView photoView;

    CheckBox checkBox;

    public AlbumLocalViewHolder(AlbumLocalAdatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        // The holder only looks up the checkbox; it never sets its checked state or a listener on
        // it.
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_selected);
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.pv_photo);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);

        // Turning on anti-aliasing for the title's paint smooths the edges of the drawn glyphs.
        titleText.getPaint().setAntiAlias(true);

        // Only the photo is wired, so taps on the checkbox or the title never reach clickListener.
        photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
        {
            clickListener.itemClick(v, getLayoutPosition());
        }
    }
}
