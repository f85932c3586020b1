/*
 * Binds a list of CategorySearch entries to tiles inflated from item_category_level3, writing each
 * tile's name and, when the logo string is non-empty, loading it as an image URI. Taps are handled
 * by CategoryLevel3ViewHolder, which gets the one OnItemClickListener this adapter holds. The
 * second constructor adapts a three-argument RecyclerViewMutItemListener into that single
 * listener.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewMutItemListener;

/**
 * Third-level category tiles. Given a parent position, a tap reports that position and the
 * tile's to a RecyclerViewMutItemListener.
 */
public class CategoryLevel3Adatper extends RecyclerView.Adapter {

    private Context context;
    private List<CategorySearch> categories;
    private OnItemClickListener itemClickListener;

    public CategoryLevel3Adatper(Context context, List<CategorySearch> categories, OnItemClickListener itemClickListener) {
        this.context = context;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    public CategoryLevel3Adatper(Context context, List<CategorySearch> categories, final int parentPosition,
                                 final RecyclerViewMutItemListener listener) {
        // Delegates to the main constructor with an anonymous listener that captures
        // parentPosition, so every tile of this adapter reports the same parent index:
        // parentPosition 2 and a tap on tile 4 gives itemClick(view, 2, 4).
        this(context, categories, new OnItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                // A null listener is accepted; taps are then ignored.
                if (listener != null) {
                    listener.itemClick(view, parentPosition, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only for layout parameters.
        return new CategoryLevel3ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_category_level3, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategorySearch category = categories.get(position);
        // The cast holds because onCreateViewHolder only ever creates CategoryLevel3ViewHolder.
        CategoryLevel3ViewHolder tile = (CategoryLevel3ViewHolder) holder;
        tile.nameText.setText(category.getName());
        if (!TextUtils.isEmpty(category.getLogo())) {
            tile.photoView.setImageURI(Uri.parse(category.getLogo()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return categories == null ? 0 : categories.size();
    }
}
