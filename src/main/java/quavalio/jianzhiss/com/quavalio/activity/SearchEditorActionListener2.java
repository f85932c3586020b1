/*
 * Runs a search when the keyboard's search action is pressed. It hides the keyboard and swaps the
 * suggestion list for the result frame, then searches with the trimmed text if that text is
 * non-blank and the network is up.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener2 implements android.widget.TextView.OnEditorActionListener {

	final SearchResultActivity activity;

	SearchEditorActionListener2(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		// Any action other than search is left to the default handling.
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager inputmethodmanager = (InputMethodManager) activity.searchEditText
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token comes from getCurrentFocus(), so a view must hold focus at this
			// point.
			inputmethodmanager.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// The swap happens before the text check, so an empty submit still shows the result
			// frame but returns false.
			activity.searchTipList.setVisibility(View.GONE);
			activity.searchResultFrame.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(activity.searchEditText.getText().toString()
					.trim())) {
				if (!activity.isNetConnected()) {
					// When offline, noWifi is shown and no request is made.
					activity.noWifi();
					return false;
				}
				activity.hideAllErrorLayout();
				// keywords is set to the same trimmed text that is passed to httpSearch.
				activity.keywords = activity.searchEditText.getText().toString()
						.trim();
				activity.httpSearch(false, activity.keywords);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
