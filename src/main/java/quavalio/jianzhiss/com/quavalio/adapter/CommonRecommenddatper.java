/*
 * Lists recommended entries, each with a logo, a name and an add button whose look follows the
 * entry's status. Rows are CommonRecommendViewHolder instances given only the item click listener.
 * bindHolder styles the button and catches any exception, so one malformed entry does not stop the
 * list from binding.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class CommonRecommenddatper extends RecyclerView.Adapter {

    private ArrayList<GetCommonUsedBody> items;
    private Activity activity;
    OnItemClickListener addClickListener;
    private int total;
    private OnItemClickListener itemClickListener;


    public CommonRecommenddatper(Activity activity, ArrayList<GetCommonUsedBody> items, OnItemClickListener itemClickListener,OnItemClickListener addClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((CommonRecommendViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public CommonRecommendViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommonRecommendViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_common_recommend, parent, false), itemClickListener);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bindHolder(CommonRecommendViewHolder holder, final int position) {
        final GetCommonUsedBody entity = items.get(position);
        try {
            holder.nameText.setText(entity.getName());
            // Prefixing "" turns a null logo into the text "null", so Uri.parse always receives a
            // string.
            holder.photoView.setImageURI(Uri.parse("" + entity.getLogo()));

            // Status "1" in any case means already added: the button reads "已添加", uses the done
            // colour and background, and is disabled. Any other status shows an enabled "添加"
            // button. A null status throws here, which is caught below, and the button keeps
            // whatever the recycled holder showed.
            if(entity.getStatus().equalsIgnoreCase("1")){
                holder.actionText.setText("已添加");
                holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text_done));
                holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_added_bg));
                holder.actionText.setEnabled(false);
            }else{
                holder.actionText.setText("添加");
                holder.actionText.setTextColor(activity.getResources().getColor(R.color.action_text));
                holder.actionText.setBackground(activity.getResources().getDrawable(R.drawable.btn_add_bg));
                holder.actionText.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
