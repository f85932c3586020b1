package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * First-level category names, one row each.
 */
public class CategoryLevel1Adatper extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CategorySearch> categories;
    private OnItemClickListener itemClickListener;

    public CategoryLevel1Adatper(Context context, ArrayList<CategorySearch> categories, OnItemClickListener itemClickListener) {
        this.context = context;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryLevel1ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_category_level1, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryLevel1ViewHolder) holder).nameText.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
