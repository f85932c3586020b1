/*
 * Closes the soft keyboard of SearchResultActivity's search box whenever the result list scrolls
 * vertically.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
	final SearchResultActivity activity;

	SearchResultScrollListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// dy is the vertical scroll amount; horizontal-only scrolling (dy == 0) leaves the
		// keyboard as it is.
		if (dy != 0) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.searchEditText, InputMethodManager.SHOW_FORCED);
			// Hiding with the search box's window token and flags 0 closes the keyboard, so the
			// scroll ends with it closed.
			imm.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
         }
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}
}
