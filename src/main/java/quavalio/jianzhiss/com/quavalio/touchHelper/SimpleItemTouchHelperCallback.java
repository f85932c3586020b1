/*
 * Bridges RecyclerView's ItemTouchHelper to an ItemTouchAdapter. A drag over an item of the same
 * view type calls onItemMove, and a completed swipe calls onItemDismiss. Grid layouts allow
 * dragging in all four directions and give no swipe flags. Other layouts allow vertical drags and
 * horizontal swipes. Long-press dragging is off, so a drag must be started explicitly through
 * ItemTouchHelper.startDrag. A swiped view fades as it moves. onSelectedChanged marks the active
 * view selected, and clearView restores full alpha and clears the selection.
 */
package quavalio.jianzhiss.com.quavalio.touchHelper;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private static final float ALPHA_FULL = 1.0f;

	private final ItemTouchAdapter adapter;

	public SimpleItemTouchHelperCallback(ItemTouchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		super.clearView(recyclerView, viewHolder);
		// Resets the fade applied in onChildDraw so recycled views do not stay translucent.
		ViewCompat.setAlpha(viewHolder.itemView, ALPHA_FULL);
		viewHolder.itemView.setSelected(false);
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		int dragFlags;
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
			// Passing 0 for swipe means grid items cannot be swiped even though swiping is enabled
			// globally.
			return makeMovementFlags(dragFlags, 0);
		} else {
			dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
			return makeMovementFlags(dragFlags, swipeFlags);
		}
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Fade out the view as it is swiped out of the parent's bounds
			final float alpha = ALPHA_FULL - Math.abs(dx) / (float) viewHolder.itemView.getWidth();
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dx);
		} else {
			super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
		}
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Notify the adapter of the move
		if (source.getItemViewType() != target.getItemViewType()) {
			// Returning false blocks drops onto items of a different view type, so headers and
			// content are never swapped.
			return false;
		}

		adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// We only want the active item to change
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
			// Only non-idle states set the selection; clearView handles deselection when the
			// gesture ends.
			viewHolder.itemView.setSelected(true);
		}

		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder source, int direction) {
		// Notify the adapter of the dismissal
		adapter.onItemDismiss(source.getAdapterPosition());
	}
}
