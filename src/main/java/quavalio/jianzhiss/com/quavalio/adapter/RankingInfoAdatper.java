/*
 * Lists ProviderInfo title and content pairs in item_ranking_info rows. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindItem. Each holder gets the
 * OnItemChildClickListener passed to the constructor.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.ProviderInfo;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

public class RankingInfoAdatper extends RecyclerView.Adapter{
    private Activity activity;
    private ArrayList<ProviderInfo> infos;
    private OnItemChildClickListener listener;

    public RankingInfoAdatper(Activity activity, ArrayList<ProviderInfo> infos, OnItemChildClickListener listener) {
        this.activity = activity;
        this.infos = infos;
        this.listener = listener;
    }

    public RankingInfoViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets layout params, but it is not attached,
        // since RecyclerView does that itself.
        return new RankingInfoViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.item_ranking_info,parent,false),listener);
    }

    /**
     * Both texts are overwritten on every bind, so recycled rows keep nothing of the previous
     * entry.
     */
    public void bindItem(RankingInfoViewHolder holder, int position) {
        ProviderInfo info = infos.get(position);

        holder.titleText.setText(info.getTitle());
        holder.contentText.setText(info.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return infos != null && infos.size() != 0?
                infos.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RankingInfoViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
