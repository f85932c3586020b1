/*
 * Binds a list of ActiveEntiy items to RecyclerView rows, each showing a logo image and an info
 * line. Rows are inflated from item_active and given the shared click listener through
 * ActiveHolder. The adapter keeps the caller's list rather than a copy, so changes to it show once
 * the adapter is notified.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.ActiveEntiy;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class ActiveAdatper extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<ActiveEntiy> entities;
    private OnItemClickListener itemListener;

    public ActiveAdatper(Activity activity, ArrayList<ActiveEntiy> entities, OnItemClickListener onItemClickListener) {
        super();
        this.activity = activity;
        this.entities = entities;
        this.itemListener = onItemClickListener;
    }

    public void bindHolder(ActiveHolder holder, int position) {
        ActiveEntiy activeEntiy = this.entities.get(position);
        // The logo string is parsed as a URI and handed to the view to load.
        holder.logoView.setImageURI(Uri.parse(activeEntiy.getLogo()));
        holder.nameView.setText(activeEntiy.getInfo());
    }

    public ActiveHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ActiveHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.item_active, parent, false), this.itemListener);
    }

    public int getItemCount() {
        // A null list counts as zero items, and otherwise the result is simply its size.
        return this.entities != null && this.entities.size() != 0 ? this.entities.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(((ActiveHolder)holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
