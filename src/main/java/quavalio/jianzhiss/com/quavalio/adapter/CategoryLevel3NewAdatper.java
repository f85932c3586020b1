/*
 * Binds an ArrayList of CategorySearch entries to tiles from the item_category_level3_new layout:
 * each position's entry supplies the tile name and, when its logo is non-empty, an image URI. Taps
 * are handled by CategoryLevel3NewViewHolder, which receives this adapter and the single
 * OnItemClickListener given here.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Third-level category tiles of the level-3 dialogs.
 */
public class CategoryLevel3NewAdatper extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CategorySearch> categories;
    private OnItemClickListener itemClickListener;

    public CategoryLevel3NewAdatper(Context context, ArrayList<CategorySearch> categories, OnItemClickListener itemClickListener) {
        this.context = context;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the inflated view
        // itself.
        return new CategoryLevel3NewViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_category_level3_new, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategorySearch category = categories.get(position);
        // Safe cast: this adapter creates no other holder type.
        CategoryLevel3NewViewHolder tile = (CategoryLevel3NewViewHolder) holder;
        tile.nameText.setText(category.getName());
        if (!TextUtils.isEmpty(category.getLogo())) {
            tile.photoView.setImageURI(Uri.parse(category.getLogo()));
        }
    }

    @Override
    public int getItemCount() {
        // Null data reports zero items instead of failing.
        return categories == null ? 0 : categories.size();
    }
}
