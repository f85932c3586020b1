/*
 * Shows a numbered ranking of ProviderList entries in item_ranking rows, each with an index, name,
 * logo and collection icon. Every holder gets two listeners, one for the row and one for an
 * action. bindItem picks the icon from the entry's collection id.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.ProviderList;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class RankingAdatper extends RecyclerView.Adapter {
    private Activity activity;
    private OnItemClickListener itemListener;
    OnItemClickListener actionListener;
    private ArrayList<ProviderList> providers;

    public RankingAdatper(Activity activity, ArrayList<ProviderList> providers,
                          OnItemClickListener itemListener,OnItemClickListener actionListener) {
        this.activity = activity;
        this.providers = providers;
        this.itemListener = itemListener;
        this.actionListener = actionListener;
    }

    public RankingViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ranking, parent, false);
        // Both listeners are passed through unchanged, so a null one is handed to the holder as
        // null.
        return new RankingViewHolder(this, view, itemListener,actionListener);
    }

    public void bindItem(RankingViewHolder holder, int position) {
        ProviderList list = providers.get(position);
        // Shows a one-based rank: position 0 shows "1." and position 9 shows "10.". This works
        // because + evaluates left to right, so position+1 is added as a number before the dot is
        // appended.
        holder.indexText.setText(position+1 + ".");
        holder.nameText.setText(list.getName());
        holder.logoView.setImageURI(Uri.parse(list.getLogo()));

        // A positive collection id marks the entry as collected. Zero or a negative id shows the
        // uncollected icon, so the icon is always reset on recycled rows.
        if(list.getCollection_id() > 0){
            holder.collectionIcon.setImageResource(R.mipmap.has_collect);
        }else{
            holder.collectionIcon.setImageResource(R.mipmap.un_collect);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return providers != null && providers.size() != 0?
                providers.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RankingViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
