/*
 * Lists CategorySearch names in item_search_category_l3 rows. Each SearchCategory3ViewHolder reads
 * the adapter's selectedPosition on click and passes it, together with its own row position, to
 * the OnItemChildClickListener. The listener therefore learns both the outer selection and the
 * tapped row.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

public class SearchCategory3Adapter extends RecyclerView.Adapter{
    private Activity activity;
    private OnItemChildClickListener listener;
    private List<CategorySearch> categories;

    /**
     * Package-visible and never changed in this class. Clicks report 0 until a caller assigns
     * another value.
     */
    int selectedPosition;

    public SearchCategory3Adapter(Activity activity, List<CategorySearch> categories, OnItemChildClickListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
    }

    public SearchCategory3ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_category_l3,parent,false);
        return new SearchCategory3ViewHolder(this,view,listener);
    }

    public void bindItem(SearchCategory3ViewHolder holder, int position) {
        // The position must lie in 0..getItemCount()-1.
        CategorySearch category = categories.get(position);

        holder.nameView.setText(category.getName());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return categories != null && categories.size() != 0?
                categories.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SearchCategory3ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
