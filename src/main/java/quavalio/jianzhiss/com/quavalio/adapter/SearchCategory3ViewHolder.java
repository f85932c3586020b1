/*
 * Row holder for SearchCategory3Adapter. It finds the name text, turns on anti-aliasing for its
 * paint, and reports each row click with the adapter's selectedPosition as the first index and the
 * layout position as the second.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

class SearchCategory3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final SearchCategory3Adapter adapter;
    private OnItemChildClickListener listener;

    TextView nameView;

    public SearchCategory3ViewHolder(SearchCategory3Adapter adapter, View view, OnItemChildClickListener listener) {
        super(view);
        this.adapter = adapter;
        this.listener = listener;

        nameView = (TextView)view.findViewById(R.id.category_l3_name);
        nameView.getPaint().setAntiAlias(true);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a listener a click is ignored.
        if(listener != null){
            listener.onItemChildClick(view,adapter.selectedPosition,getLayoutPosition());
        }
    }
}
