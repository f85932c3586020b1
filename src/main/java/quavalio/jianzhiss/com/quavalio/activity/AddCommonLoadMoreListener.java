/*
 * Connects the Mugen load-more scroller to AddCommonActivity's shared isLoading, hasNextPage and
 * keywords fields, and requests the next search page only while one remains.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

class AddCommonLoadMoreListener implements MugenCallbacks {

	private final AddCommonActivity activity;

	AddCommonLoadMoreListener(AddCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean hasLoadedAllItems() {
		return activity.isLoading;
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
