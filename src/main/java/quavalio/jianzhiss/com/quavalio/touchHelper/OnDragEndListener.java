package quavalio.jianzhiss.com.quavalio.touchHelper;

/**
 * Listener for the end of a drag.
 */
public interface OnDragEndListener {

    /**
     * Called when a view is requesting a drop.
     *
     * @param from start position
     * @param to   end position
     */
    void onEndDrag(int from,int to);
}
