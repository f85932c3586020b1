/*
 * Looks up one record row's four text views and trailing icon, and forwards row taps to the click
 * listener with the layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Record row showing organization, delivery object, info, creation date and a trailing icon. The
 * whole row is a single click target.
 */
class BPRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final BPRecordAdatper adapter;

    private OnItemClickListener clickListener;

    TextView organizationText;

    TextView deliveryObjectText;

    TextView infoText;

    TextView createDateText;

    ImageView iconView;

    public BPRecordViewHolder(BPRecordAdatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        // Field names do not match view ids: organizationText is tv_date, deliveryObjectText is
        // tv_time, infoText is tv_amount and createDateText is tv_status.
        organizationText = (TextView) itemView.findViewById(R.id.tv_date);

        deliveryObjectText = (TextView) itemView.findViewById(R.id.tv_time);

        infoText = (TextView) itemView.findViewById(R.id.tv_amount);

        createDateText = (TextView) itemView.findViewById(R.id.tv_status);

        iconView = (ImageView) itemView.findViewById(R.id.iv_right);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // If null was passed in as the listener, taps are dropped silently.
        if(clickListener != null)
        {
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
