/*
 * Holds a first-level category row with one name label, and reports taps on the whole row to the
 * listener with the row's layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CategoryLevel1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CategoryLevel1Adatper adapter;

    private OnItemClickListener clickListener;

    TextView nameText;


    public CategoryLevel1ViewHolder(CategoryLevel1Adatper adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);

        this.adapter = adapter;

        this.clickListener = clickListener;

        nameText = (TextView) itemView.findViewById(R.id.tv_name);

        // The row itself is the only registered click target, so taps on the label also arrive
        // with itemView as the view.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // When null was passed as the listener, taps do nothing.
        if(clickListener != null)
        {
            clickListener.itemClick(v, getLayoutPosition());
        }
    }

}
