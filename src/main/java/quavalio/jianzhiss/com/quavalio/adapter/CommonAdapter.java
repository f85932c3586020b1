/*
 * Shows an editable grid of commonly used entries from a caller-owned list, with removal and drag
 * reordering through the ItemTouchAdapter callbacks. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder. createHolder hands the click, delete and long-click
 * listeners to each CommonViewHolder, and bindHolder attaches a CommonTouchListener to the drag
 * icon. Entries whose id is "-1" are fixed: they load a packaged resource image, never show edit
 * controls and cannot be a drop target. onItemDismiss and onItemMove change the shared items list
 * in place, so the caller's list reflects every removal and reorder.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;
import quavalio.jianzhiss.com.quavalio.touchHelper.ItemTouchAdapter;
import quavalio.jianzhiss.com.quavalio.touchHelper.OnDragEndListener;
import quavalio.jianzhiss.com.quavalio.touchHelper.OnDragStartListener;

public class CommonAdapter extends RecyclerView.Adapter<CommonViewHolder> implements ItemTouchAdapter{

    private ArrayList<GetCommonUsedBody> items;
    Activity activity;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener deleteClickListener;
    private OnItemLongClickListener itemLongClickListener;
    final OnDragStartListener dragStartListener;
    private final OnDragEndListener dragEndCallback;
    boolean dragged;


    public CommonAdapter(Activity activity, ArrayList<GetCommonUsedBody> items, OnItemClickListener itemClickListener, OnItemClickListener deleteClickListener, OnItemLongClickListener itemLongClickListener, OnDragStartListener dragStartListener, OnDragEndListener dragEndCallback) {

        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener=deleteClickListener;
        this.itemLongClickListener = itemLongClickListener;
        this.dragStartListener = dragStartListener;
        this.dragEndCallback = dragEndCallback;
    }

    /**
     * Reads the default display's metrics and returns only widthPixels, for example 1080 on a
     * 1080x1920 screen.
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
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, so the adapter can be built
        // before data arrives.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_common, parent, false), itemClickListener,deleteClickListener, itemLongClickListener);
    }

    @Override
    public void onItemDismiss(final int position) {
        // The shared list is changed before notifying, so the notified position already matches
        // the new size; an out-of-range position makes remove throw IndexOutOfBoundsException.
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void bindHolder(CommonViewHolder holder, int position) {
        final GetCommonUsedBody entity = items.get(position);
        holder.titleText.setText(entity.getName());
        // Every entry needs a non-null id: "-1" in any case marks a fixed entry, and any other
        // value marks a normal one.
        if (!entity.getId().equalsIgnoreCase("-1")) {
        holder.photoView.setImageURI(Uri.parse(entity.getLogo()));
            // Editing state decides whether the delete layout and the drag icon show; INVISIBLE
            // keeps their layout space, so the cell does not resize when editing is toggled.
            if(entity.isEditing()){
                holder.layout.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
            }else {
                holder.layout.setVisibility(View.INVISIBLE);
                holder.iconView.setVisibility(View.INVISIBLE);
            }
        // A new touch listener replaces the one left on a recycled holder, so the icon drives
        // drags for the entry now bound.
        holder.iconView.setOnTouchListener(new CommonTouchListener(this,holder));
        }else if(entity.getId().equalsIgnoreCase("-1")){
            holder.photoView.setImageURI(Uri.parse("res://quavalio.jianzhiss.com.quavalio/"+entity.getLogo()));
            holder.iconView.setVisibility(View.GONE);
            holder.layout.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The check uses the entry currently at the target index, before any reordering, so
        // dropping onto a "-1" entry returns false with no callback, notify or list change.
        GetCommonUsedBody entity = items.get(toPosition);
        if (entity.getId().equalsIgnoreCase("-1")) {
            return false;
        }

        dragEndCallback.onEndDrag(fromPosition,toPosition);
        if(dragged) {
            dragEndCallback.onEndDrag(fromPosition,toPosition);
        }
        notifyItemMoved(fromPosition, toPosition);

        // Equal positions skip the list edit, but the callbacks and notify above have already run.
        if (fromPosition == toPosition) {
            return true;
        }

        // Example with items A B C D E. Moving 3 to 1 adds D at 1, giving A D B C D E, then
        // removes index 4, leaving A D B C E. Moving 1 to 3 adds B at 4, giving A B C D B E, then
        // removes index 1, leaving A C D B E.
        if (fromPosition > toPosition) {
            items.add(toPosition,items.get(fromPosition));
            items.remove(fromPosition + 1);
        } else if (fromPosition < toPosition) {
            items.add(toPosition + 1,items.get(fromPosition));
            items.remove(fromPosition);
        }
        return true;
    }
}
