/*
 * Shows a list of SuggestRespData entries, one item_search_tip row each, filling the row's text
 * view with the entry's suggestion. The holder is built with this adapter and the click listener,
 * so taps are handled there and not in this adapter.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.SuggestRespData;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Adapter for search suggestions: one text row per suggestion. A tap reports the row position.
 */
public class SearchTipAdatper extends RecyclerView.Adapter<SearchTipHolder> {

    private Context context;
    private List<SuggestRespData> items;
    private OnItemClickListener itemClickListener;

    public SearchTipAdatper(Context context, List<SuggestRespData> items, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SearchTipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new SearchTipHolder(this, LayoutInflater.from(context).inflate(R.layout.item_search_tip, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(SearchTipHolder holder, int position) {
        // Assumes the list is non-null whenever there are positions to bind, which getItemCount
        // ensures by returning 0 for a null list.
        holder.textView.setText(items.get(position).getSuggestion());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
}
