/*
 * Row holder for SearchTipAdatper. It finds the tip text view, enables anti-aliasing on its paint,
 * and sends each row click with its layout position to an OnItemClickListener.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchTipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final SearchTipAdatper searchAdapter;
    private OnItemClickListener listener;

    TextView textView;

    public SearchTipHolder(SearchTipAdatper adapter, View view,OnItemClickListener listener) {
        super(view);
        this.searchAdapter = adapter;
        this.listener = listener;

        textView = (TextView)view.findViewById(R.id.search_tip_text);
        textView.getPaint().setAntiAlias(true);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener leaves clicks unhandled. The layout position can differ from the adapter
        // position while adapter changes are still pending.
        if(listener != null){
            listener.itemClick(view,getLayoutPosition());
        }
    }
}
