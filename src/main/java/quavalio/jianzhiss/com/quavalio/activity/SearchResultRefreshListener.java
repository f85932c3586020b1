/*
 * Pull-to-refresh listener for SearchResultActivity. Its refresh and load-more callbacks do
 * nothing, and release falls through to the library's default handling, so gestures trigger no
 * reload here.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.andview.refreshview.XRefreshView;

class SearchResultRefreshListener extends XRefreshView.SimpleXRefreshListener {
	final SearchResultActivity activity;

	SearchResultRefreshListener(SearchResultActivity act) {
		this.activity = act;
	}

	@Override
	public void onRefresh() {
	}

	/* (non-Javadoc)
	 * @see com.andview.refreshview.XRefreshView.SimpleXRefreshListener#onRelease(float)
	 */
	@Override
	public void onRelease(float direction) {
		super.onRelease(direction);
	}

	/* (non-Javadoc)
	 * @see com.andview.refreshview.XRefreshView.SimpleXRefreshListener#onLoadMore(boolean)
	 */
	@Override
	public void onLoadMore(boolean isSilence) {
	}
}
