/*
 * Holds a third-level category cell with a name and a Fresco image, and reports taps on the whole
 * cell with its layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CategoryLevel3NewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CategoryLevel3NewAdatper adapter;

    private OnItemClickListener clickListener;

    TextView nameText;

    SimpleDraweeView photoView;

    public CategoryLevel3NewViewHolder(CategoryLevel3NewAdatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_level3_new_name);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.pv_icon);

        // Anti-aliasing is enabled on the name's paint so text edges are smoothed. The
        // CategoryLevel3 holder does not do this.
        nameText.getPaint().setAntiAlias(true);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
        {
            // A null listener makes the tap a no-op, and the position is read at tap time so it
            // follows moved rows.
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
