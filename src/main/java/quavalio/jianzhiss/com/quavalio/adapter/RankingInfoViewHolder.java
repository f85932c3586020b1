/*
 * Holds the title and content views of one info row and forwards row taps, with the row's
 * position, to an optional OnItemChildClickListener.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

/**
 * Title/content row of a provider's info; a tap goes to the child listener with type 0.
 */
class RankingInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RankingInfoAdatper adapter;

    private OnItemChildClickListener listener;

    TextView titleText;

    TextView contentText;

    public RankingInfoViewHolder(RankingInfoAdatper adapter, View itemView, OnItemChildClickListener listener) {
        super(itemView);

        this.adapter = adapter;

        this.listener = listener;

        titleText = (TextView) itemView.findViewById(R.id.tv_info_title);

        contentText = (TextView) itemView.findViewById(R.id.tv_info_content);

        // The whole row is the only view given a click listener here, so this holder only ever
        // sends type 0.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing.
        if (listener != null) {
            listener.onItemChildClick(v, getLayoutPosition(), 0);
        }
    }
}
