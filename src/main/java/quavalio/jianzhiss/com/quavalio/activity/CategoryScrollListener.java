/*
 * Finishes a pending scroll in the second-level list so that the item at mIndex ends up at the top
 * edge.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v7.widget.RecyclerView;

class CategoryScrollListener extends RecyclerView.OnScrollListener {
    final CategoryActivity activity;

    CategoryScrollListener(final CategoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.move) {
            // The flag is cleared before scrollBy, which itself triggers onScrolled, so the
            // adjustment runs only once.
            activity.move = false;
            // n is mIndex's index among the attached children. For example, mIndex 7 with first
            // visible 4 gives child 3, and scrolling by that child's top brings it to the top. An
            // out-of-range n means the item is not laid out, so nothing happens.
            int n = activity.mIndex - activity.level2LinearLayoutManager.findFirstVisibleItemPosition();
            if (0 <= n && n < activity.category2.getChildCount()) {
                int top = activity.category2.getChildAt(n).getTop();
                activity.category2.scrollBy(0, top);
            }
        }
    }
}
