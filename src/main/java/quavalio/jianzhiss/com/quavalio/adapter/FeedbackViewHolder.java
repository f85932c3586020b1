/*
 * Holds a square feedback image cell sized from the screen width, and forwards taps on the whole
 * cell with its layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class FeedbackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final FeedbackAdatper adapter;

    private OnItemClickListener clickListener;

    SimpleDraweeView photoView;


    public FeedbackViewHolder(FeedbackAdatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.pv_feedback);

        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_add_layout1);

        int width = this.adapter.getScreenWidth(adapter.activity);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)photoView.getLayoutParams();

        // Five cells share the screen width minus 55 pixels. On a 1080-pixel screen, integer
        // division gives (1080 - 55) / 5 = 205.
        params.width = (width - 55) / 5;

        // Setting the height equal to the width keeps the cell square.
        params.height = params.width;
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if(clickListener != null)
        {
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
