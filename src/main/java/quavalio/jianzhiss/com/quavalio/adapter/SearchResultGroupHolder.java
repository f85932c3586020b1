/*
 * Holds one group row of the search results: a title, a "more" layout and a nested vertical list
 * laid out by MyLinearLayoutManager. Only taps on the more layout are handled. They report the
 * group's index within the adapter's bodies to an OnItemClickListener.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;

class SearchResultGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final SearchResultAdapter adapter;
    private OnItemClickListener listener;

    TextView titleView;
    private LinearLayout moreLayout;
    RecyclerView listView;

    public SearchResultGroupHolder(SearchResultAdapter adapter, android.view.View view, OnItemClickListener listener) {
        super(view);
        this.adapter = adapter;
        this.listener = listener;

        titleView = (TextView)view.findViewById(R.id.title_view);
        moreLayout = (LinearLayout)view.findViewById(R.id.more_layout);
        moreLayout.setOnClickListener(this);

        listView = (RecyclerView)view.findViewById(R.id.list_view);
        // The layout manager is set once when the holder is created, so each bind only has to swap
        // in a new nested adapter.
        listView.setLayoutManager(new MyLinearLayoutManager(adapter.activity,LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(android.view.View view) {
        // Only more_layout uses this holder as its click listener, so the row itself produces no
        // clicks here.
        switch (view.getId()){
            case R.id.more_layout:
                // Group index: position after the provider rows and the header row
                listener.itemClick(view,getLayoutPosition() - adapter.providers.size() - 1);
                break;
        }
    }
}
