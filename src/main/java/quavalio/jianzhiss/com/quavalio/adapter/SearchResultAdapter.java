/*
 * Builds one search result list from three row kinds in a fixed order. With n providers, provider
 * rows take positions 0..n-1, a header row takes position n, and one group row per
 * MainProviderBody follows. The isXPosition methods map a position to its kind, getItemViewType
 * turns that into 0, 1 or 2, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. Each group row nests a RecyclerView backed by a new MainProviderAdapter.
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
import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Package-visible so SearchResultGroupHolder can subtract its size from a layout position.
     */
    ArrayList<MainProviderInfo> providers;
    private ArrayList<MainProviderBody> bodies;

    private OnItemClickListener providerListener;
    private OnItemClickListener rowListener;
    private OnItemClickListener bodyListener;
    /**
     * headerListener and subListener are passed on to each nested MainProviderAdapter built in
     * onBindViewHolder.
     */
    OnItemChildClickListener headerListener;
    OnItemChildClickListener subListener;


    public SearchResultAdapter(Activity activity, ArrayList<MainProviderInfo> providers, ArrayList<MainProviderBody> bodies,
                               OnItemClickListener providerListener,OnItemClickListener rowListener,
                               OnItemClickListener bodyListener,
                               OnItemChildClickListener headerListener, OnItemChildClickListener subListener) {
        this.activity = activity;
        this.providers = providers;
        this.bodies = bodies;
        this.providerListener = providerListener;
        this.rowListener = rowListener;
        this.bodyListener = bodyListener;
        this.headerListener = headerListener;
        this.subListener = subListener;
    }

    /**
     * With 3 providers, positions 0, 1 and 2 are provider rows. With no providers, no position is.
     */
    public boolean isProviderPosition(int position){
        return (providers.size() != 0 && position < providers.size());
    }

    /**
     * The header follows the provider rows: with 3 providers it sits at position 3, and with none
     * at position 0.
     */
    public boolean isHeaderPosition(int position){
        boolean isHeaderPosition = false;

        if(providers.size() == 0){
            if(position == 0){
                isHeaderPosition = true;
            }
        }else{
            if(position == providers.size()){
                isHeaderPosition = true;
            }
        }

        return isHeaderPosition;
    }

    /**
     * Every position after the header is a group row. With 3 providers that means positions 4 and
     * up, and with none, 1 and up.
     */
    public boolean isBodyPosition(int position){
        boolean isBodyPosition = false;

        if(providers.size() == 0){
            if(position > 0){
                isBodyPosition = true;
            }
        }else{
            if(position > providers.size()){
                isBodyPosition = true;
            }
        }

        return isBodyPosition;
    }

    @Override
    public int getItemCount() {
        // With 3 providers and 2 bodies the list has 6 rows. With providers but no bodies, the
        // header is dropped and only the 3 provider rows remain. With no providers it has bodies
        // plus the header, so 2 bodies give 3 rows and an empty bodies list gives the header
        // alone.
        return providers != null && providers.size() != 0 ?
                (bodies != null && bodies.size() != 0 ?
                bodies.size() + providers.size() + 1:
                providers.size()):
                bodies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in the order provider, then header. Every remaining position inside
        // getItemCount satisfies isBodyPosition, so type 2 always means a group row.
        return isProviderPosition(position) ? 0 : (isHeaderPosition(position) ? 1 : 2);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks mean a holder of the wrong kind leaves the row unbound instead of
        // throwing.
        if(isProviderPosition(position)){
            if (holder instanceof SearchResultProviderHolder) {
                MainProviderInfo info = providers.get(position);

                SearchResultProviderHolder providerHolder = ((SearchResultProviderHolder) holder);

                // Appending "" turns a null getter result into the text "null" and forces the
                // String overload of setText.
                providerHolder.nameView.setText(info.getName() + "");
                providerHolder.sloganView.setText(info.getSlogan() + "");
                providerHolder.logoView.setImageURI(Uri.parse(info.getLogo() + ""));

                // A null or empty route skips the switch, so counters, type text and button keep
                // whatever this recycled holder showed before.
                if (!TextUtils.isEmpty(info.getRoute())) {
                    // angel_invest and fund_invest share one display. incubator shows use_uv and
                    // no type text.
                    switch (info.getRoute()) {
                        case "app":
                            providerHolder.useCountView.setText(info.getUse_pv() + "");
                            providerHolder.receiveCountView.setText(info.getUse_uv() + "");
                            providerHolder.typeView.setText("人添加");

                            // The url only changes the button style: empty gives the intro
                            // background with action_text color, present gives the use background
                            // with action_text_light.
                            if(TextUtils.isEmpty(info.getUrl())){
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                                providerHolder.actionButton.setText("使用说明");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                            }else{
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                                providerHolder.actionButton.setText("立即使用");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                            }

                            break;
                        case "angel_invest":
                        case "fund_invest":
                            providerHolder.useCountView.setText(info.getUse_pv() + "");
                            providerHolder.receiveCountView.setText(info.getReceive_num() + "");
                            providerHolder.typeView.setText("投递");

                            if(TextUtils.isEmpty(info.getUrl())){
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                                providerHolder.actionButton.setText("投递BP");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                            }else{
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                                providerHolder.actionButton.setText("投递BP");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                            }

                            break;
                        case "incubator":
                            providerHolder.useCountView.setText(info.getUse_pv() + "");
                            providerHolder.receiveCountView.setText(info.getUse_uv() + "");
                            providerHolder.typeView.setText("");

                            if(TextUtils.isEmpty(info.getUrl())){
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                                providerHolder.actionButton.setText("联系");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text));
                            }else{
                                providerHolder.actionButton.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                                providerHolder.actionButton.setText("联系");
                                providerHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                            }

                            break;
                    }
                }
            }
        }else if(isHeaderPosition(position)){
            // The header carries no data, so binding only makes its layout visible.
            if(holder instanceof SearchResultHeaderHolder){
                ((SearchResultHeaderHolder) holder).headerLayout.setVisibility(View.VISIBLE);
            }
        }else if(isBodyPosition(position)){
            if(holder instanceof SearchResultGroupHolder){
                // With 3 providers, position 4 maps to bodies index 0 and position 5 to index 1.
                MainProviderBody body = bodies.get(position - providers.size() - 1);

                SearchResultGroupHolder groupHolder = ((SearchResultGroupHolder) holder);
                groupHolder.titleView.setText(body.getName());

                // A fresh nested adapter is built on every bind, so a recycled group row drops its
                // old list. The adapter receives the group index along with the two child-click
                // listeners.
                groupHolder.listView.setAdapter(new MainProviderAdapter(activity,body.getProvider_list(),
                        position - providers.size() - 1,headerListener,subListener));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the provider holder with the action and row listeners, 1 the header,
        // and 2 the group holder with bodyListener; any other type returns null. The header is
        // inflated with a null root, so the layout params on its XML root element are not applied.
        return viewType == 0 ?
                new SearchResultProviderHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_searchres_type1_layout , parent, false),providerListener,rowListener):
                (viewType == 1 ?
                        new SearchResultHeaderHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchres_type2_layout,null)) :
                        (viewType == 2 ?
                                new SearchResultGroupHolder(this,LayoutInflater.from(activity).inflate(R.layout.item_searchres_type3_layout,parent,false),bodyListener):
                                null));
    }
}
