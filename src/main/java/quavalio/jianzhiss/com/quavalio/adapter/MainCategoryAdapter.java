/*
 * Fills the home page category grid with a logo and a name for each Category2Body. Rows are
 * MainCategoryViewHolder instances with the click listener, and bindHolder picks the image source
 * according to whether the category has an id.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.Category2Body;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class MainCategoryAdapter extends RecyclerView.Adapter {

    private ArrayList<Category2Body> categories;
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public MainCategoryAdapter(Activity activity, ArrayList<Category2Body> categories, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MainCategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return categories == null || categories.size() == 0 ? 0 : categories.size();
    }

    public MainCategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MainCategoryViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_main, parent, false), itemClickListener);
    }

    public void bindHolder(final MainCategoryViewHolder holder, final int position) {
        Category2Body category2Body = categories.get(position);
        // A null entry is skipped, so its recycled holder keeps the previous category's image and
        // name.
        if(category2Body!=null){
            if (TextUtils.isEmpty(category2Body.getCategory_id())) {
                holder.photoView.setImageURI(Uri.parse("res://quavalio.jianzhiss.com.quavalio/" + category2Body.getLogo()));
            } else {
                // An empty remote logo leaves the image untouched, so a recycled holder can still
                // show an earlier logo.
                if (!TextUtils.isEmpty(category2Body.getLogo())) {
                    holder.photoView.setImageURI(Uri.parse(category2Body.getLogo()));
                }
            }
            if (!TextUtils.isEmpty(category2Body.getName())) {
                holder.nameText.setText(category2Body.getName());
            } else {
                holder.nameText.setText("");
            }
        }
    }
}
