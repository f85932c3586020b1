package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Runs a search when the keyboard's search action fires. Returning true marks the action as
 * consumed.
 */
class SearchEditorActionListener2 implements android.widget.TextView.OnEditorActionListener {

	final SearchResultActivity activity;

	SearchEditorActionListener2(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		// 3 is EditorInfo.IME_ACTION_SEARCH. Any other action is left to the default handling.
		if (i == 3) {
			InputMethodManager inputmethodmanager = (InputMethodManager) activity.searchEditText
					.getContext().getSystemService("input_method");
			inputmethodmanager.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 2);
			activity.searchTipList.setVisibility(8);
			activity.searchResultFrame.setVisibility(0);
			// Input that is only whitespace counts as empty and starts no search.
			if (!TextUtils.isEmpty(activity.searchEditText.getText().toString()
					.trim())) {
				if (!activity.isNetConnected()) {
					activity.noWifi();
					return false;
				}
				activity.hideAllErrorLayout();
				// Here the keywords are stored trimmed.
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
