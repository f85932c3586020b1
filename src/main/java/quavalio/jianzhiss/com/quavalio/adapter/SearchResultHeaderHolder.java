/*
 * Holds the search results header row and exposes its header_layout so SearchResultAdapter can
 * make it visible on bind. It handles no clicks.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import quavalio.jianzhiss.com.quavalio.R;

class SearchResultHeaderHolder extends RecyclerView.ViewHolder {

    final SearchResultAdapter adapter;

    LinearLayout headerLayout;

    public SearchResultHeaderHolder(SearchResultAdapter adapter, android.view.View view) {
        super(view);
        this.adapter = adapter;

        headerLayout = (LinearLayout)view.findViewById(R.id.header_layout);
    }
}
