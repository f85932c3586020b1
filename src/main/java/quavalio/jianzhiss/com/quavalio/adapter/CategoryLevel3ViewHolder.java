/*
 * Holds a third-level category cell, a name label plus a Fresco image, and forwards whole-cell
 * taps to the listener with the layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CategoryLevel3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CategoryLevel3Adatper adapter;

    private OnItemClickListener clickListener;

    TextView nameText;

    SimpleDraweeView photoView;

    public CategoryLevel3ViewHolder(CategoryLevel3Adatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_level3_name);

        // Here the image uses the iv_icon id, while the "new" variant uses pv_icon, so the two
        // item layouts cannot be swapped.
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
        {
            // Read at tap time, so the reported position follows rows that moved after binding.
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
