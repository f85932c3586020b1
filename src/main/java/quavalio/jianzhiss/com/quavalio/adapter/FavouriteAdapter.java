/*
 * Lists collected favourites, showing each entry's name, its logo and a date derived from its
 * creation time. FavouriteViewHolder rows receive the click and long-click listeners, and
 * bindHolder fills them from the caller-owned list.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CollectListBody;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DateTimeUitls;

public class FavouriteAdapter extends RecyclerView.Adapter {

    private ArrayList<CollectListBody> items;
    private Activity activity;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public FavouriteAdapter(Activity activity, ArrayList<CollectListBody> items, OnItemClickListener itemClickListener,OnItemLongClickListener itemLongClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((FavouriteViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public FavouriteViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FavouriteViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_favourite, parent, false), itemClickListener,itemLongClickListener);
    }

    public void bindHolder(FavouriteViewHolder holder, final int position) {
        final CollectListBody entity = items.get(position);
        holder.titleText.setText(entity.getName());

        // create_time goes through two DateTimeUitls calls: first into a timestamp string, then
        // into the date text that is displayed.
        String timestamp = DateTimeUitls.fullDate2Timestamp( entity.getCreate_time());
        holder.subtitleText.setText(DateTimeUitls.getDateFromTimeStamp(timestamp));
        // "" + logo turns a null logo into "null", so Uri.parse receives a non-null string.
        holder.photoView.setImageURI(Uri.parse("" + entity.getLogo()));
    }
}
