/*
 * Binds a list of MainProviderInfo entries to a RecyclerView using one row layout wrapped in
 * MainProviderViewHolder2. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindItem. bindItem reads the entry at the position, fills the name, logo, counters, slogan and
 * type text, then restyles the counters and the action button by the entry's route. The list and
 * listener given to the constructor are stored as given, and each holder receives the listener for
 * its clicks.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class MainProviderSingleAdapter extends RecyclerView.Adapter{
    private Activity activity;
    private OnItemClickListener listener;
    /**
     * Stored as given, so adding or removing entries elsewhere changes what getItemCount and
     * bindItem see; RecyclerView must be notified after such changes.
     */
    private ArrayList<MainProviderInfo> providers;

    public MainProviderSingleAdapter(Activity activity,ArrayList<MainProviderInfo> providers,
                                     OnItemClickListener listener) {
        this.activity = activity;
        this.providers = providers;
        this.listener = listener;
    }

    /**
     * Inflates against parent without attaching it, because RecyclerView adds the row itself. The
     * viewType is ignored since every row uses the same layout.
     */
    public MainProviderViewHolder2 createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_provider,parent,false);
        return new MainProviderViewHolder2(this,view,listener);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bindItem(MainProviderViewHolder2 holder , int position) {
        MainProviderInfo info = providers.get(position);

        holder.nameView.setText(info.getName());
        holder.logoView.setImageURI(Uri.parse(info.getLogo()));
        holder.useCountView.setText(info.getUse_pv());
        holder.receiveCountView.setText(info.getUse_uv());
        holder.sloganView.setText(info.getSlogan());
        holder.typeView.setText("");

        // With a null or empty route, the counters and typeView keep the base values above.
        // actionButton keeps whatever this recycled holder showed before.
        if (!TextUtils.isEmpty(info.getRoute())) {
            // Routes are matched exactly and case-sensitively. An unknown route matches no case
            // and leaves the base values in place.
            switch (info.getRoute()){
                case "app":
                    // Appending an empty string turns the value into text, so the String overload
                    // of setText is used whatever type the getter returns.
                    holder.useCountView.setText(info.getUse_pv() + "");
                    holder.receiveCountView.setText(info.getUse_uv() + "");
                    holder.typeView.setText("人添加");

                    // Only the url decides the button style here. An empty url gives the intro
                    // background with action_text color and the intro label. A present url gives
                    // the use background with the lighter action_text_light color.
                    if(TextUtils.isEmpty(info.getUrl())){
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionButton.setText("使用说明");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                    }else{
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionButton.setText("立即使用");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }

                    break;
                // angel_invest puts receive_num rather than use_uv in the second counter and uses
                // one label whether or not a url exists. Only the background and text color follow
                // the url.
                case "angel_invest":
                    holder.useCountView.setText(info.getUse_pv() + "");
                    holder.receiveCountView.setText(info.getReceive_num() + "");
                    holder.typeView.setText("投递");

                    if(TextUtils.isEmpty(info.getUrl())){
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionButton.setText("投递BP");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                    }else{
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionButton.setText("投递BP");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }

                    break;
                // This branch sets no receive count and no type text. receiveCountView keeps the
                // use_uv value and typeView the empty text from the base fill.
                case "incubator":
                    holder.useCountView.setText(info.getUse_pv() + "");

                    if(TextUtils.isEmpty(info.getUrl())){
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionButton.setText("联系");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                    }else{
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionButton.setText("联系");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }

                    break;
                // fund_invest binds exactly like angel_invest.
                case "fund_invest":
                    holder.useCountView.setText(info.getUse_pv() + "");
                    holder.receiveCountView.setText(info.getReceive_num() + "");
                    holder.typeView.setText("投递");

                    if(TextUtils.isEmpty(info.getUrl())){
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionButton.setText("投递BP");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                    }else{
                        holder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionButton.setText("投递BP");
                        holder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so bindItem is not called for them.
        return providers != null && providers.size() != 0?
                providers.size():0;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces MainProviderViewHolder2
        // instances.
        bindItem((MainProviderViewHolder2) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
