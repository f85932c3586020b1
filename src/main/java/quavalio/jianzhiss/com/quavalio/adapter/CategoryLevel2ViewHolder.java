/*
 * Holds a second-level category row with a name, a divider and a tick icon. It looks these views
 * up once and forwards whole-row taps with the layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CategoryLevel2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CategoryLevel2Adapter adapter;

    private OnItemClickListener clickListener;

    TextView nameText;

    View divider;

    ImageView iconView;

    public CategoryLevel2ViewHolder(CategoryLevel2Adapter adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_level2_name);

        // The holder only finds the divider and the tick icon; it never changes their visibility
        // itself.
        divider = itemView.findViewById(R.id.line_divider);

        iconView = (ImageView) itemView.findViewById(R.id.iv_tick);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
        {
            // The position is read at tap time rather than stored, so it stays correct after rows
            // move.
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
