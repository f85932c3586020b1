/*
 * Looks up the views of one provider row once, when the holder is created, so the adapter can fill
 * them on every bind without searching again. One click handler serves both the row and its action
 * button and forwards the tapped view with the row's position to an optional OnItemClickListener.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Provider row of a home card, on the views of item_main_provider that MainProviderViewHolder
 * fills the same way. The row and its action button both report the row's position.
 */
class MainProviderViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    final MainProviderSingleAdapter adapter;
    private OnItemClickListener listener;

    TextView nameView;
    SimpleDraweeView logoView;
    TextView useCountView;
    TextView receiveCountView;
    TextView sloganView;
    TextView typeView;
    TextView actionButton;

    public MainProviderViewHolder2(MainProviderSingleAdapter adapter, View view, OnItemClickListener listener) {
        super(view);
        this.adapter = adapter;
        this.listener = listener;

        // Each field is bound to the id on its line; the ids, not the field names, say which
        // layout slot is filled, e.g. useCountView is tv_item_title and sloganView is
        // tv_item_price.
        nameView = (TextView) view.findViewById(R.id.tv_item_category);
        logoView = (SimpleDraweeView) view.findViewById(R.id.iv_item_photo);
        useCountView = (TextView) view.findViewById(R.id.tv_item_title);
        receiveCountView = (TextView) view.findViewById(R.id.tv_item_subtitle);
        sloganView = (TextView) view.findViewById(R.id.tv_item_price);
        typeView = (TextView) view.findViewById(R.id.tv_actions_num);
        actionButton = (TextView) view.findViewById(R.id.tv_goto_actions);

        // The button's own listener takes its taps, so the row's listener does not also fire; the
        // listener tells them apart by the view it receives.
        actionButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getLayoutPosition is the position as last laid out, which can differ from the
            // adapter position until a pending change is laid out.
            listener.itemClick(view, getLayoutPosition());
        }
    }
}
