/*
 * Adapter side of drag-to-reorder and swipe-to-dismiss gestures.
 */
package quavalio.jianzhiss.com.quavalio.touchHelper;

public interface ItemTouchAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
