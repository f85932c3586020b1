/*
 * Mugen load-more hooks for the favourites list, where both state queries report isLoading. When
 * hasMoreData is false, onLoadMore stops and reports finished to mListener. Otherwise it reports
 * started and requests the next page in append mode through getCollectList(true).
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

class FavouriteLoadMoreCallback implements MugenCallbacks {
    final FavourteActivity activity;

    FavouriteLoadMoreCallback(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.isLoading;
    }

    @Override
    public void onLoadMore() {
        if (!activity.hasMoreData) {
            activity.isLoading = false;
            if (activity.mListener != null) {
                activity.mListener.onLoadingFinished();
            }
            return;
        }
        if (activity.mListener != null) {
            activity.mListener.onLoadingStarted();
        }
        activity.getCollectList(true);
    }
}
