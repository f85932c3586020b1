/*
 * Lists the providers in one home page section, showing each one's name, logo, counts and slogan,
 * plus an action button styled by the provider's route. The constructor records the section index,
 * and each MainProviderViewHolder gets this adapter plus the click and long-click listeners.
 * bindHolder first writes default text for every row. The route switch then overwrites the counts,
 * the type label and the button for the four routes it recognises.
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
import quavalio.jianzhiss.com.quavalio.listener.OnItemChildClickListener;

public class MainProviderAdapter extends RecyclerView.Adapter {
    /**
     * Index of this section in the home page list, which MainPageAdapter sets to its position - 2;
     * this is separate from the row position passed to the bind methods.
     */
    int position;
    private ArrayList<MainProviderInfo> items;
    private Activity activity;
    private OnItemChildClickListener itemClickListener;
    private OnItemChildClickListener itemLongClickListener;

    public MainProviderAdapter(Activity activity, ArrayList<MainProviderInfo> items, int position, OnItemChildClickListener itemClickListener, OnItemChildClickListener itemLongClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((MainProviderViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public MainProviderViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_provider, parent, false);
        return new MainProviderViewHolder(this, view, itemClickListener, itemLongClickListener);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bindHolder(MainProviderViewHolder holder, final int position) {
        final MainProviderInfo entity = items.get(position);
        holder.titleText.setText(entity.getName());
        // The logo is parsed as it is, so it must be a non-null URI string; Uri.parse throws on
        // null.
        holder.photoView.setImageURI(Uri.parse(entity.getLogo()));
        // These defaults are set for every row, and the route switch below then overrides them. An
        // empty or unlisted route keeps them, and actionText keeps what the recycled holder last
        // showed.
        holder.useCountText.setText(entity.getUse_pv());
        holder.receiveCountText.setText(entity.getUse_uv());
        holder.sloganText.setText(entity.getSlogan());
        // typeText starts empty, so only the "app", "fund_invest" and "angel_invest" cases show a
        // label.
        holder.typeText.setText("");
        // The route is checked for emptiness first because a switch on a null String throws
        // NullPointerException.
        if (!TextUtils.isEmpty(entity.getRoute())) {
            switch (entity.getRoute()) {
                case "app":
                    // Appending "" converts the value to text whatever its type; for example, 12
                    // becomes "12".
                    holder.useCountText.setText(entity.getUse_pv() + "");
                    holder.receiveCountText.setText(entity.getUse_uv() + "");
                    holder.typeText.setText("人添加");
                    // In every case, an empty url gives the intro background with the normal text
                    // colour, and a url gives the use background with the light colour. For "app"
                    // the label also switches between "使用说明" and "立即使用".
                    if (TextUtils.isEmpty(entity.getUrl())) {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionText.setText("使用说明");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text));
                    } else {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionText.setText("立即使用");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }
                    break;
                // "incubator" sets only the use count and the button. receiveCountText and typeText
                // keep the defaults above.
                case "incubator":
                    holder.useCountText.setText(entity.getUse_pv() + "");
                    if (TextUtils.isEmpty(entity.getUrl())) {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        // Both url branches show the same "联系" label, and only the background and
                        // colour differ.
                        holder.actionText.setText("联系");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text));
                    } else {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionText.setText("联系");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }
                    break;
                // "fund_invest" and "angel_invest" bind identically. Here receiveCountText shows
                // receive_num instead of use_uv.
                case "fund_invest":
                    holder.useCountText.setText(entity.getUse_pv() + "");
                    holder.receiveCountText.setText(entity.getReceive_num() + "");
                    holder.typeText.setText("投递");
                    if (TextUtils.isEmpty(entity.getUrl())) {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        // Both branches use the "投递BP" label, so the url changes only the
                        // background and the text colour.
                        holder.actionText.setText("投递BP");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text));
                    } else {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionText.setText("投递BP");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }
                    break;
                case "angel_invest":
                    holder.useCountText.setText(entity.getUse_pv() + "");
                    holder.receiveCountText.setText(entity.getReceive_num() + "");
                    holder.typeText.setText("投递");
                    if (TextUtils.isEmpty(entity.getUrl())) {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_intro_bg));
                        holder.actionText.setText("投递BP");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text));
                    } else {
                        holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_use_bg));
                        holder.actionText.setText("投递BP");
                        holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text_light));
                    }
                    break;
            }
        }
    }
}
