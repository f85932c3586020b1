/*
 * Binds level-2 search categories to rows that each show a name, an arrow image and a nested
 * 3-column grid of level-3 sub-categories. Every bind builds a new CategoryLevel3Adatper for that
 * grid. A row is cut to its first 9 sub-categories unless its isUnfold() flag is set. The flag is
 * only read here; arrow taps are passed to unfoldListener with the row position, and mcListener
 * goes to each nested adapter.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.entity.GetSecond2ThreeCategoryList;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewItemListener;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewMutItemListener;
import quavalio.jianzhiss.com.quavalio.utils.Clone;
import quavalio.jianzhiss.com.quavalio.view.MyGridLayoutManager;
import quavalio.jianzhiss.com.quavalio.view.SpacesItemDecoration;

public class SearchCategoryLevel2ForMainAdapter extends RecyclerView.Adapter<SearchCategoryLevel2ForMainAdapter.MyViewHolder> {
    private Activity mContext;
    private ArrayList<GetSecond2ThreeCategoryList> mList;
    private RecyclerViewMutItemListener mcListener;
    private RecyclerViewItemListener unfoldListener;


    public SearchCategoryLevel2ForMainAdapter(Activity context, ArrayList<GetSecond2ThreeCategoryList> list,
                                              RecyclerViewMutItemListener listener, RecyclerViewItemListener unfoldListener) {
        this.mContext = context;
        this.mList = list;
        this.mcListener = listener;
        this.unfoldListener = unfoldListener;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return (mList != null && mList.size() != 0) ? mList.size() : 0;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetSecond2ThreeCategoryList categoryL2Body = mList.get(position);
        holder.title.setText(categoryL2Body.getName());
        // An unfolded row shows the full list. With 14 sub-categories the grid shows all 14 in
        // five rows of three.
        if (categoryL2Body.isUnfold()) {
            holder.recyclerView.setAdapter(
                    new CategoryLevel3Adatper(mContext, mList.get(position).getSub_category(), position, mcListener)
            );
            // The arrow stays visible with push_arow only when there are more than 9 entries, the
            // only case where folding would hide any.
            if (categoryL2Body.getSub_category().size() > 9) {
                // The image is set in each visible case because a recycled holder may still carry
                // the other arrow image from an earlier row.
                holder.unfolod.setImageResource(R.mipmap.push_arow);
                holder.unfolod.setVisibility(View.VISIBLE);
            } else {
                holder.unfolod.setVisibility(View.GONE);
                holder.unfolod.setImageResource(R.mipmap.pull_arow);
            }
        } else {
            // Collapsed: show only the first 9 sub-categories
            if (categoryL2Body.getSub_category().size() > 9) {
                holder.unfolod.setVisibility(View.VISIBLE);
                holder.unfolod.setImageResource(R.mipmap.pull_arow);
                GetSecond2ThreeCategoryList copyGet2 = (GetSecond2ThreeCategoryList) Clone.deepCopyObject(categoryL2Body);
                // 9 fills three full rows of the 3-column grid. With 14 sub-categories, indices 0
                // to 8 are shown and 5 stay hidden. subList returns a view over the list returned
                // by Clone.deepCopyObject, not a new list.
                List<CategorySearch> list3 = copyGet2.getSub_category().subList(0, 9);
                holder.recyclerView.setAdapter(
                        new CategoryLevel3Adatper(mContext, list3, position, mcListener)
                );
            } else {
                holder.recyclerView.setAdapter(
                        new CategoryLevel3Adatper(mContext, mList.get(position).getSub_category(), position, mcListener)
                );
                // No image is set here because the arrow is hidden whenever 9 or fewer entries
                // exist.
                holder.unfolod.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_search_category_l2, parent, false), mcListener, unfoldListener);
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int id;
        private TextView title;
        private ImageView unfolod;
        private RecyclerViewMutItemListener mListener;
        private RecyclerViewItemListener unfoldListener;
        private RecyclerView recyclerView;

        public MyViewHolder(View view, RecyclerViewMutItemListener listener, RecyclerViewItemListener unfoldListener) {
            super(view);
            this.mListener = listener;
            this.unfoldListener = unfoldListener;

            title = view.findViewById(R.id.category_l2_title);
            unfolod = view.findViewById(R.id.category_l2_unfolod);
            recyclerView = view.findViewById(R.id.category_l3_recycler);
            unfolod.setOnClickListener(this);

            // The layout manager and decoration are set once per holder, since addItemDecoration
            // appends and a per-bind call would stack spacing.
            recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpacesItemDecoration(4));

        }

        @Override
        public void onClick(View v) {
            if (unfoldListener != null) {
                // The listener receives the row's index in the latest layout, which can lag behind
                // the data until the next relayout.
                unfoldListener.itemClick(v, getLayoutPosition());
            }
        }
    }
}
