/*
 * Holds a main-page category cell with a title and a Fresco photo, and reports taps on the whole
 * cell to the listener with its layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class MainCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final MainCategoryAdapter adapter;

    private OnItemClickListener clickListener;

    TextView nameText;

    SimpleDraweeView photoView;

    public MainCategoryViewHolder(MainCategoryAdapter adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_category_title);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_category_photo);

        // Only the row is registered, so taps on the title or the photo also arrive here with
        // itemView as the view.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // If the listener is null, taps are ignored.
        if(clickListener != null)
        {
            clickListener.itemClick(v, getLayoutPosition());
        }
    }
}
