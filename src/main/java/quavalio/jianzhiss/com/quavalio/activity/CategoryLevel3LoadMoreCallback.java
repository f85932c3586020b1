/*
 * Drives paging of the third-level list for the currently selected second-level entry, where both
 * Mugen state queries report V3isLoading. When V3hasMoreData is false, onLoadMore ends loading and
 * tells V3mListener it finished. Otherwise it tells V3mListener loading started and requests the
 * next page, appended, for the entry at V2position.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

class CategoryLevel3LoadMoreCallback implements MugenCallbacks {
    final CategoryActivity activity;

    CategoryLevel3LoadMoreCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.V3isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.V3isLoading;
    }

    @Override
    public void onLoadMore() {
        if (!activity.V3hasMoreData) {
            activity.V3isLoading = false;
            if (activity.V3mListener != null) {
                activity.V3mListener.onLoadingFinished();
            }
            return;
        }
        if (activity.V3mListener != null) {
            activity.V3mListener.onLoadingStarted();
        }
        activity.httpGetV3List(true, activity.category2List.get(activity.V2position).getCategory_id(),
                activity.V2position);
    }
}
