/*
 * Binds a list of level-2 search categories to rows that each show a name, an arrow image and a
 * nested 4-column grid of level-3 sub-categories. Every bind builds a new CategoryLevel3Adatper
 * for that grid. Whether a row shows all of its sub-categories or only the first 8 is read from
 * the item's isUnfold() flag; this adapter only reads the flag and never changes it. Arrow taps go
 * to unfoldListener with the row position, and mcListener is handed on to each nested adapter.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SearchCategoryLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    /**
     * Holds the caller's list by reference, so later changes appear only after the caller notifies
     * this adapter.
     */
    private ArrayList<GetSecond2ThreeCategoryList> mList;
    private RecyclerViewMutItemListener mcListener;
    private RecyclerViewItemListener unfoldListener;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView


    public SearchCategoryLevel2Adapter(Activity context, ArrayList<GetSecond2ThreeCategoryList> list,
                                       RecyclerViewMutItemListener listener, RecyclerViewItemListener unfoldListener) {
        this.mContext = context;
        this.mList = list;
        this.mcListener = listener;
        this.unfoldListener = unfoldListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and binding is never reached.
        return (mList != null && mList.size() != 0) ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            GetSecond2ThreeCategoryList categoryL2Body = mList.get(position);
            ((MyViewHolder) holder).title.setText(categoryL2Body.getName());
            // An unfolded row passes the whole sub-category list to the grid and hides the arrow.
            if (categoryL2Body.isUnfold()) {
                ((MyViewHolder) holder).recyclerView.setAdapter(
                        new CategoryLevel3Adatper(mContext, mList.get(position).getSub_category(), position, mcListener)
                );
                ((MyViewHolder) holder).unfolod.setVisibility(View.GONE);
            } else {
                // Collapsed: show only the first 8 sub-categories
                if (categoryL2Body.getSub_category().size() > 8) {
                    ((MyViewHolder) holder).unfolod.setVisibility(View.VISIBLE);
                    // Collapsed rows call size() on getSub_category(), so that list must not be
                    // null here.
                    GetSecond2ThreeCategoryList copyGet2 = (GetSecond2ThreeCategoryList) Clone.deepCopyObject(categoryL2Body);
                    // subList(0, 8) is a view over the list returned by Clone.deepCopyObject, not
                    // a new list. With 11 sub-categories the grid gets indices 0 to 7, which is
                    // two rows of four, and the arrow is shown.
                    List<CategorySearch> list3 = copyGet2.getSub_category().subList(0, 8);
                    ((MyViewHolder) holder).recyclerView.setAdapter(
                            new CategoryLevel3Adatper(mContext, list3, position, mcListener)
                    );
                } else {
                    ((MyViewHolder) holder).recyclerView.setAdapter(
                            new CategoryLevel3Adatper(mContext, mList.get(position).getSub_category(), position, mcListener)
                    );
                    ((MyViewHolder) holder).unfolod.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            // Passing parent with attachToRoot false lets the inflated row take its layout params
            // from the RecyclerView, which attaches the row itself.
            holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.item_search_category_l2, parent, false), mcListener, unfoldListener);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View view) {
            super(view);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int id;
        private TextView title;
        /**
         * Holders are reused across rows, so every bind branch sets this arrow's visibility again.
         */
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

            // This runs once per holder because addItemDecoration appends rather than replaces.
            // Doing it in onBindViewHolder would stack one more spacing decoration on each rebind,
            // so only the adapter is swapped per bind.
            recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpacesItemDecoration(4));

        }

        @Override
        public void onClick(View v) {
            if (unfoldListener != null) {
                // getLayoutPosition is the row's index in the latest layout. Right after a data
                // change and before relayout, it can differ from the adapter position.
                unfoldListener.itemClick(v, getLayoutPosition());
            }
        }
    }
}
