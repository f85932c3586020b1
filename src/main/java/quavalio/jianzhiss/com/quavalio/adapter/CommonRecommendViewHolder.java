/*
 * Holds a recommendation cell with a name, a photo and an action label. Taps on the action label
 * go to the listener passed in, and taps on the photo go to the adapter's addClickListener; both
 * receive the cell's layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CommonRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final CommonRecommenddatper adapter;

    private OnItemClickListener clickListener;

    TextView actionText;

    TextView nameText;

    SimpleDraweeView photoView;

    public CommonRecommendViewHolder(CommonRecommenddatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_add_name);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_add_photo);

        actionText = (TextView) itemView.findViewById(R.id.tv_action);

        // Only these two views are wired, so taps on the name or the rest of the cell are not
        // handled here.
        actionText.setOnClickListener(this);
        photoView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_action:
                if(clickListener != null)
                {
                    clickListener.itemClick(v, getLayoutPosition());
                }
                break;
            case R.id.iv_add_photo:
                // The adapter's addClickListener is read at tap time, so a listener set on the
                // adapter after this holder was built still takes effect.
                if(adapter.addClickListener != null)
                {
                    adapter.addClickListener.itemClick(v, getLayoutPosition());
                }
                break;
        }
    }
}
