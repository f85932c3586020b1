/*
 * Looks up the index, name, logo and collection-icon views of one ranking row. The row and the
 * icon share one click handler, which picks the listener to call by which view was tapped and
 * passes along the row's layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Ranking row. The row opens the provider; the collection icon goes to the action listener.
 */
class RankingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final RankingAdatper adapter;

    private OnItemClickListener itemListener;

    private OnItemClickListener actionListener;

    TextView indexText;

    TextView nameText;

    SimpleDraweeView logoView;

    ImageView collectionIcon;

    public RankingViewHolder(RankingAdatper adapter, View itemView, OnItemClickListener itemListener, OnItemClickListener actionListener) {
        super(itemView);

        this.adapter = adapter;

        this.itemListener = itemListener;

        this.actionListener = actionListener;

        indexText = (TextView) itemView.findViewById(R.id.tv_ranking_index);

        nameText = (TextView) itemView.findViewById(R.id.tv_ranking_name);

        logoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_ranking_logo);

        collectionIcon = (ImageView) itemView.findViewById(R.id.iv_ranking_collect);

        // The icon gets its own click listener, so its taps are consumed by the icon and never
        // also reach the row's listener.
        itemView.setOnClickListener(this);

        collectionIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Chosen by view identity: taps on collectionIcon go to actionListener, anything else (the
        // row itself) to itemListener.
        OnItemClickListener listener = v == collectionIcon ? actionListener : itemListener;
        // Either listener may be null; that kind of tap is then ignored.
        if (listener != null) {
            listener.itemClick(v, getLayoutPosition());
        }
    }
}
