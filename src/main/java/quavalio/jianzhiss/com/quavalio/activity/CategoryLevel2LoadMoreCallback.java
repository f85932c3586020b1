/*
 * Supplies the Mugen load-more hooks for the second-level list, where isLoading and
 * hasLoadedAllItems both report V2isLoading. onLoadMore requests the next page in append mode,
 * unless the last reply said there was no next page; in that case it just clears the loading flag.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

class CategoryLevel2LoadMoreCallback implements MugenCallbacks {
    final CategoryActivity activity;

    CategoryLevel2LoadMoreCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.V2isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.V2isLoading;
    }

    @Override
    public void onLoadMore() {
        if (!activity.V2hasMoreData) {
            activity.V2isLoading = false;
            return;
        }
        activity.getCategoryList(true);
    }
}
