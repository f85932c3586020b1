/*
 * Shows sent delivery records as RecyclerView rows with organization, delivery target, info,
 * creation date and a read-state icon. Rows come from item_bpdelivery and receive the shared click
 * listener via BPRecordViewHolder. BPRecordLoadCallback creates this adapter over the activity's
 * list and afterwards only notifies it, so the adapter must keep that same list rather than a
 * copy.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.BpDeliveryBean;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DateTimeUitls;

public class BPRecordAdatper extends RecyclerView.Adapter {
    private Activity activity;
    private OnItemClickListener itemListener;
    private ArrayList<BpDeliveryBean> records;

    public BPRecordAdatper(Activity activity, ArrayList<BpDeliveryBean> records, OnItemClickListener onItemClickListener) {
        super();
        this.activity = activity;
        this.records = records;
        this.itemListener = onItemClickListener;
    }

    public void bindHolder(BPRecordViewHolder holder, int position) {
        BpDeliveryBean bean = this.records.get(position);
        holder.organizationText.setText(bean.getDelivery_object_organization());
        holder.deliveryObjectText.setText(bean.getDelivery_object());
        holder.infoText.setText(bean.getInfo());
        // create_time is first turned into a timestamp by fullDate2Timestamp, then formatted back
        // into a date string by getDateFromTimeStamp.
        holder.createDateText.setText(DateTimeUitls.getDateFromTimeStamp(DateTimeUitls.fullDate2Timestamp(bean.getCreate_time())));
        // An is_view value of "0" shows bp_mail_no and "1" shows email_open. Any other value sets
        // no icon, so the view keeps whatever image it already had.
        if(bean.getIs_view().equalsIgnoreCase("0")) {
            holder.iconView.setImageResource(R.mipmap.bp_mail_no);
        }
        else if(bean.getIs_view().equalsIgnoreCase("1")) {
            holder.iconView.setImageResource(R.mipmap.email_open);
        }
    }

    public BPRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_bpdelivery, parent, false);
        ButterKnife.bind(this, view);
        return new BPRecordViewHolder(this, view, this.itemListener);
    }

    public int getItemCount() {
        return this.records != null && this.records.size() != 0 ? this.records.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(((BPRecordViewHolder)holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
