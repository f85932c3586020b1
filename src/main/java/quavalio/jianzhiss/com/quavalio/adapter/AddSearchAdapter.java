/*
 * Shows provider search results as RecyclerView rows with a name, logo, slogan, two counters and
 * an action label. Each holder gets two listeners through AddSearchViewHolder, one for the row and
 * one for the action. The adapter keeps the caller's provider list and reads it on every bind.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class AddSearchAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private OnItemClickListener addClickListener;
    private OnItemClickListener itemClickListener;
    private ArrayList<MainProviderInfo> providers;

    public AddSearchAdapter(Activity activity, ArrayList<MainProviderInfo> providers, OnItemClickListener itemClickListener, OnItemClickListener addClickListener) {
        super();
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.providers = providers;
        this.addClickListener = addClickListener;
    }

    public void bindHolder(AddSearchViewHolder addSearchViewHolder, int position) {
        MainProviderInfo providerInfo = this.providers.get(position);
        // Status "0" means not yet added: the label reads "添加" (add) in action_text color and
        // stays clickable. Any other status, such as "1", shows "已添加" (added) in action_text_done
        // color and is disabled. Both branches set text, color and enabled state, so a recycled
        // row is always fully reset.
        if(providerInfo.getStatus().equalsIgnoreCase("0")) {
            addSearchViewHolder.actionText.setText("添加");
            addSearchViewHolder.actionText.setTextColor(this.activity.getResources().getColor(R.color.action_text));
            addSearchViewHolder.actionText.setEnabled(true);
        }
        else {
            addSearchViewHolder.actionText.setText("已添加");
            addSearchViewHolder.actionText.setTextColor(this.activity.getResources().getColor(R.color.action_text_done));
            addSearchViewHolder.actionText.setEnabled(false);
        }

        addSearchViewHolder.nameText.setText(providerInfo.getName());
        addSearchViewHolder.photoView.setImageURI(Uri.parse(providerInfo.getLogo()));
        addSearchViewHolder.useCountText.setText(providerInfo.getUse_pv());
        addSearchViewHolder.receiveCountText.setText(providerInfo.getUse_uv());
        addSearchViewHolder.sloganText.setText(providerInfo.getSlogan());
    }

    public AddSearchViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, since RecyclerView adds it to the parent
        // itself.
        return new AddSearchViewHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.item_addsearch_result, parent, false), this.itemClickListener, this.addClickListener);
    }

    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return this.providers != null && this.providers.size() != 0 ? this.providers.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns holders made by
        // createHolder.
        this.bindHolder(((AddSearchViewHolder)holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
