/*
 * Shows the feedback images picked so far, and draws any entry with an empty image path as an
 * upload placeholder. Each FeedbackViewHolder gets the item click listener. bindHolder chooses
 * between the packaged placeholder and a local file URI.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.FeedbackImg;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class FeedbackAdatper extends RecyclerView.Adapter {

    private ArrayList<FeedbackImg> images;
    Activity activity;
    private OnItemClickListener itemClickListener;

    public FeedbackAdatper(Activity activity, ArrayList<FeedbackImg> images, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.images = images;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the default display's width in pixels, for example 720 on a 720x1280 screen; the
     * other metrics read here are not returned.
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        final float density = dm.density;
        final int densityDpi = dm.densityDpi;
        return width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((FeedbackViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return images == null || images.size() == 0 ? 0 : images.size();
    }

    public FeedbackViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_feedbackimg, parent, false);
        return new FeedbackViewHolder(this, view,itemClickListener);
    }

    public void bindHolder(FeedbackViewHolder holder, final int position) {
        final FeedbackImg entity = images.get(position);

        if(TextUtils.isEmpty(entity.getImg())){
            // placeholder image for adding a new picture
            holder.photoView.setImageURI(Uri.parse("res://quavalio.jianzhiss.com.quavalio/" + R.mipmap.upload_pos_img));
        }else {
            holder.photoView.setImageURI(Uri.parse("file://" + entity.getImg()));
        }
    }
}
