/*
 * Holds the views of one search-result row and routes its taps. A tap on the action label goes to
 * the secondary listener, and a tap anywhere else on the row goes to the main listener. Each
 * listener receives the tapped view and the row's current layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class AddSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final AddSearchAdapter adapter;

    private OnItemClickListener clickListener;

    private OnItemClickListener secondaryClickListener;

    TextView useCountText;
    TextView receiveCountText;

    TextView nameText;

    TextView actionText;

    TextView sloganText;

    SimpleDraweeView photoView;

    public AddSearchViewHolder(AddSearchAdapter adapter, View itemView, OnItemClickListener clickListener, OnItemClickListener secondaryClickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        this.secondaryClickListener = secondaryClickListener;

        // Field names and view ids differ here. Use the id to see which view a field drives: for
        // example, useCountText is the tv_item_title view and nameText is tv_item_category.
        useCountText = (TextView) itemView.findViewById(R.id.tv_item_title);

        receiveCountText = (TextView) itemView.findViewById(R.id.tv_item_subtitle);

        sloganText = (TextView) itemView.findViewById(R.id.tv_item_price);

        nameText = (TextView) itemView.findViewById(R.id.tv_item_category);

        actionText = (TextView) itemView.findViewById(R.id.tv_action);
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_item_photo);
        // The action label has its own listener, so its taps reach onClick with the tv_action id
        // and do not also fire the row's listener.
        actionText.setOnClickListener(this);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Dispatch is by the id of the tapped view. Only the action label has a case, so every
        // other view, including the row itself, takes the default branch.
        switch (v.getId())
        {
            case R.id.tv_action:
                if(secondaryClickListener != null)
                {
                    // getLayoutPosition gives the position as currently laid out, which can differ
                    // from the adapter position while an update is pending.
                    secondaryClickListener.itemClick(v, getLayoutPosition());
                }
                break;
            default:
                if(clickListener != null)
                {
                    clickListener.itemClick(v, getLayoutPosition());
                }
                break;
        }
    }
}
