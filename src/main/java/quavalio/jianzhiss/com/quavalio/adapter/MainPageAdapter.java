/*
 * Builds the home page as one list: a banner header at position 0, a category grid at position 1,
 * and one section per MainProviderBody from position 2 onward. getItemViewType maps those
 * positions to view types 0, 1 and 2, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. The category grid reuses a single MainCategoryAdapter over the shared
 * categories list. Each provider section gets a fresh MainProviderAdapter on every bind, and that
 * adapter is tagged with the section's index.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.Category2Body;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.view.MyGridLayoutManager;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;

public class MainPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Must be non-null, because getItemCount adds two to its size without a check.
     */
    private ArrayList<MainProviderBody> providers;
    private MainCategoryAdapter categoryAdapter;
    private ArrayList<Category2Body> categories;
    ArrayList<RecommendSubEntity> recommendations;
    OnItemChildClickListener providerClickListener;
    OnItemChildClickListener providerLongClickListener;


    private OnItemClickListener categoryClickListener;//分类的点击事件
    /**
     * Handed to every provider section holder and fired, with the section index, when that
     * section's header container is tapped.
     */
    private OnItemClickListener headerClickListener;

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return providers.size() + 2;//头部和分类各占一个条目
    }

    /**
     * Positions 0 and 1 are fixed, and every position from 2 up shares type 2; for example,
     * position 5 is the fourth provider section.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else
            return 2;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The banner is refreshed on every bind, and a holder of another type is ignored rather
        // than cast.
        if (isHeaderPosition(position)) {
            if(holder instanceof MainPageBannerHolder){
                ((MainPageBannerHolder) holder).refreshBanners();
            }
        } else if (position == 1) {//分类的列表
            if(holder instanceof MainPageRecyclerHolder){
                MainPageRecyclerHolder categoryHolder = ((MainPageRecyclerHolder) holder);
                // A new four-column vertical grid manager is set each time the category row binds.
                MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false);
                categoryHolder.recyclerView.setLayoutManager(gridLayoutManager);
                // The category adapter is built on the first bind, set on each new holder's list,
                // and otherwise only notified. Changes to categories must be made in the same list
                // object to show up.
                if (categoryAdapter == null) {
                    categoryAdapter = new MainCategoryAdapter(activity, categories, categoryClickListener);
                    categoryHolder.recyclerView.setAdapter(categoryAdapter);
                } else if (categoryHolder.recyclerView.getAdapter() != categoryAdapter) {
                    categoryHolder.recyclerView.setAdapter(categoryAdapter);
                } else {
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        } else {//服务提供者列表
            if(holder instanceof MyViewHolder){
                // This offsets past the header and category rows, so position 2 reads providers
                // index 0.
                MainProviderBody mainProviderBody = providers.get(position - 2);

                MyViewHolder mholder = (MyViewHolder) holder;
                mholder.titleView.setText(mainProviderBody.getName());
                //设置adapter
                mholder.providerAdapter = new MainProviderAdapter(activity, mainProviderBody.getProvider_list(), position - 2, providerClickListener, providerLongClickListener);
                mholder.providerList.setAdapter(mholder.providerAdapter);
            }
        }
    }

    public MainPageAdapter(Activity activity, ArrayList<MainProviderBody> providers, ArrayList<Category2Body> categories, ArrayList<RecommendSubEntity> recommendations, OnItemClickListener categoryClickListener, OnItemClickListener headerClickListener, OnItemChildClickListener providerClickListener, OnItemChildClickListener providerLongClickListener) {
        this.activity = activity;
        this.providers = providers;
        this.categories = categories;
        this.recommendations = recommendations;
        this.categoryClickListener = categoryClickListener;
        this.headerClickListener = headerClickListener;
        this.providerClickListener = providerClickListener;
        this.providerLongClickListener = providerLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0, 1 or 2, so the final null branch is not reached through
        // this adapter.
        if (viewType == 0) {
            //头部布局，banner
            return new MainPageBannerHolder(this, LayoutInflater.from(activity).inflate(R.layout.main_header, parent, false),recommendations);
        } else if (viewType == 1) {
            //分类，列表
            return new MainPageRecyclerHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_main_category, parent, false), categoryClickListener);
        } else if (viewType == 2) {
            //生产者列表
            return new MyViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_main_recommend, parent, false), headerClickListener);
        } else {
            return null;
        }

    }

    /**
     * Holds one provider section: a title, a tappable header container and a vertical list of that
     * section's providers.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        TextView titleView;
        private LinearLayout container;
        RecyclerView providerList;//列表
        MainProviderAdapter providerAdapter;
        final MainPageAdapter pageAdapter;//外adapter
        private OnItemClickListener itemClickListener;

        public MyViewHolder(MainPageAdapter pageAdapter, View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.pageAdapter = pageAdapter;
            this.position = position;
            this.itemClickListener = itemClickListener;
            titleView = (TextView) itemView.findViewById(R.id.tv);
            container = (LinearLayout) itemView.findViewById(R.id.header_container);
            providerList = (RecyclerView) itemView.findViewById(R.id.providers_list);
            // The inner list's layout manager is set once per holder, while its adapter is
            // replaced on each bind.
            providerList.setLayoutManager(new MyLinearLayoutManager(pageAdapter.activity, LinearLayoutManager.VERTICAL, false));
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.header_container:
                    //默认的头部设置点击监听
                    itemClickListener.itemClick(v, getLayoutPosition() - 2);
                    break;
            }
        }
    }
}
