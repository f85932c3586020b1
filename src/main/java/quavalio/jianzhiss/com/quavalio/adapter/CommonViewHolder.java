/*
 * Holds a common feed cell with a photo, an icon, a title and an inner layout, and routes three
 * kinds of input. Taps on the inner layout go to subClickListener, other taps go to clickListener,
 * and long presses on the row go to longClickListener, each with the layout position. The title's
 * width is set once at creation to a quarter of the screen width minus 70.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;

class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

    final CommonAdapter adapter;

    private OnItemClickListener clickListener;

    /**
     * Unlike clickListener, this field is package-visible, so code in this package can replace it
     * after the holder is built.
     */
    OnItemClickListener subClickListener;

    OnItemLongClickListener longClickListener;

    SimpleDraweeView photoView;

    ImageView iconView;

    TextView titleText;

    LinearLayout layout;

    public CommonViewHolder(CommonAdapter adapter, View itemView, OnItemClickListener clickListener, OnItemClickListener subClickListener,OnItemLongClickListener longClickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        this.subClickListener = subClickListener;

        this.longClickListener = longClickListener;

        titleText = (TextView) itemView.findViewById(R.id.tv_title);

        photoView = (SimpleDraweeView) itemView.findViewById(R.id.pv_thumbnail);

        layout = (LinearLayout) itemView.findViewById(R.id.ll_feed_layout);

        iconView = (ImageView) itemView.findViewById(R.id.iv_common_icon);

        // The inner layout has its own listener, so its taps carry the ll_feed_layout id and take
        // the first branch in onClick.
        layout.setOnClickListener(this);

        ((LinearLayout.LayoutParams)titleText.getLayoutParams()).width = (adapter.getScreenWidth(adapter.activity) - 70)/4;

        itemView.setOnClickListener(this);

        itemView.setOnLongClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Dispatch is by the tapped view's id. The row itself has no case and falls to the default
        // branch.
        switch (v.getId())
        {
            case R.id.ll_feed_layout:
                if(subClickListener != null)
                {
                    subClickListener.itemClick(v, getLayoutPosition());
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

    @Override
    public boolean onLongClick(View v) {

        if(longClickListener != null)
        {
            longClickListener.onItemLongClick(v, getLayoutPosition());
        }

        // Returning true consumes the long press even when no listener is set.
        return true;
    }
}
