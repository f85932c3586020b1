/*
 * Records focus in edittextHasFoucs, which SearchSuggestCallback reads to choose between tips and
 * results. On gaining focus, the tip list is shown and the clear button appears only for non-blank
 * text.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

class SearchFocusListener implements android.view.View.OnFocusChangeListener {

	final SearchResultActivity activity;

	SearchFocusListener(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		activity.edittextHasFoucs = hasFocus;
		if (hasFocus) {
			activity.searchTipList.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(activity.searchEditText.getText().toString()
					.trim()))
				activity.searchDel.setVisibility(View.GONE);
			else
				activity.searchDel.setVisibility(View.VISIBLE);
		}
	}
}
