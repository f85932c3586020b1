/*
 * Holds a main-page row that wraps a nested RecyclerView. It finds that list view and keeps the
 * listener, but registers no clicks itself.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class MainPageRecyclerHolder extends RecyclerView.ViewHolder {

    final MainPageAdapter adapter;

    RecyclerView recyclerView;
    private OnItemClickListener clickListener;

    /**
     * Initializes the viewholder.
     */
    public MainPageRecyclerHolder(MainPageAdapter adapter, View itemView, OnItemClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;

        // The nested list is looked up once; this holder sets no layout manager or adapter on it.
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_content_list);

        this.clickListener = clickListener;
    }
}
