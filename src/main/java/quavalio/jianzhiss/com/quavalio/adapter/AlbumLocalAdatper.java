/*
 * Shows local album images as RecyclerView rows built from simple_list_item, one per AlbumItem,
 * with the item path loaded as the row's image. Row clicks go to the given listener through
 * AlbumLocalViewHolder. The adapter keeps the caller's list and reads it on each bind.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class AlbumLocalAdatper extends RecyclerView.Adapter {
    private Activity activity;
    private List<AlbumItem> albums;
    private OnItemClickListener itemClickListener;

    public AlbumLocalAdatper(Activity activity, List<AlbumItem> albums, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.albums = albums;
        this.itemClickListener = itemClickListener;
    }

    public void bindHolder(AlbumLocalViewHolder albumLocalViewHolder, int position) {
        AlbumItem item = this.albums.get(position);
        // Concatenating with "" turns the path into a String, so a null path becomes "null" and
        // Uri.parse is never handed null.
        albumLocalViewHolder.photoView.setImageURI(Uri.parse("" + item.getPath()));
    }

    public AlbumLocalViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AlbumLocalViewHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.simple_list_item, parent, false), this.itemClickListener);
    }

    public int getItemCount() {
        // A null list counts as zero rows, and otherwise the list's size is returned.
        return this.albums != null && this.albums.size() != 0 ? this.albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder(((AlbumLocalViewHolder)holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }
}
