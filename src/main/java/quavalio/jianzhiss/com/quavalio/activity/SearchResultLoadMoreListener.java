/*
 * Drives Mugen's load-more for SearchResultActivity. It never reports all items loaded, so
 * hasNextPage decides whether the next page for the current keywords is fetched or isLoading is
 * cleared.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

class SearchResultLoadMoreListener implements MugenCallbacks {
	final SearchResultActivity activity;

	SearchResultLoadMoreListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean hasLoadedAllItems() {
		return false;
	}

	@Override
	public boolean isLoading() {
		return activity.isLoading;
	}

	@Override
	public void onLoadMore() {
		if (activity.hasNextPage) {
			activity.httpSearch(true, activity.keywords);
		} else {
			activity.isLoading = false;
		}
		
	}
}
