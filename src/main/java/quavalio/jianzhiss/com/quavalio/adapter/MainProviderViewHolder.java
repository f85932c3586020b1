/*
 * Holds a provider row with title, photo, count, slogan, type and action texts. Taps on the action
 * label go to subClickListener, and all other taps go to clickListener. Both listeners receive the
 * tapped view, the adapter's position field and this row's layout position, so a handler gets the
 * adapter's position along with the row's own.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

class MainProviderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final MainProviderAdapter adapter;

    private OnItemChildClickListener clickListener;

    private OnItemChildClickListener subClickListener;

    TextView titleText;

    TextView useCountText;

    TextView receiveCountText;

    SimpleDraweeView photoView;

    TextView sloganText;

    TextView typeText;

    TextView actionText;

    public MainProviderViewHolder(MainProviderAdapter adapter, View itemView, OnItemChildClickListener clickListener, OnItemChildClickListener subClickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        this.subClickListener = subClickListener;

        // Field names differ from view ids: titleText is tv_item_category, useCountText is
        // tv_item_title, receiveCountText is tv_item_subtitle, sloganText is tv_item_price and
        // typeText is tv_actions_num.
        titleText = (TextView) itemView.findViewById(R.id.tv_item_category);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_item_photo);

        useCountText = (TextView) itemView.findViewById(R.id.tv_item_title);

        receiveCountText = (TextView) itemView.findViewById(R.id.tv_item_subtitle);

        sloganText = (TextView) itemView.findViewById(R.id.tv_item_price);

        typeText = (TextView) itemView.findViewById(R.id.tv_actions_num);

        actionText = (TextView) itemView.findViewById(R.id.tv_goto_actions);

        // The action label has a separate listener, which gives its taps the tv_goto_actions id
        // and keeps them from reaching the row's branch.
        actionText.setOnClickListener(this);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.tv_goto_actions:
                if(subClickListener != null)
                {
                    // adapter.position is read at tap time, so it reflects the adapter's value at
                    // that moment, not when the holder was created.
                    subClickListener.onItemChildClick(v,adapter.position, getLayoutPosition());
                }
                break;
            default:
                if(clickListener != null)
                {
                    clickListener.onItemChildClick(v,adapter.position, getLayoutPosition());
                }
                break;
        }
    }
}
