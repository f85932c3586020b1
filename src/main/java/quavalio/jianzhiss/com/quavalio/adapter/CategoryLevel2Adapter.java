package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetSecondCategoryV2;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

/**
 * Second-level categories of CategoryActivity's left column. The selected row shows its tick and
 * the primary colour.
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter {

    private Activity activity;
    private ArrayList<GetSecondCategoryV2> categories;
    private OnItemClickListener itemClickListener;
    private int selectedPosition;

    public CategoryLevel2Adapter(Activity activity, ArrayList<GetSecondCategoryV2> categories, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryLevel2ViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_category_level2, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryLevel2ViewHolder row = (CategoryLevel2ViewHolder) holder;
        boolean selected = position == selectedPosition;
        row.nameText.setText(categories.get(position).getName());
        row.nameText.setTextColor(activity.getResources().getColor(selected ? R.color.colorPrimary : R.color.font_44));
        row.iconView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        row.itemView.setBackgroundColor(selected ? 0xFFF5F5F5 : 0xFFFFFFFF);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
