/*
 * After each edit, blank text hides the clear button and the tip layout. Otherwise the text is
 * copied into keywords, and the tip layout, cancel button and clear button are shown.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final SearchResultActivity activity;

	SearchTextWatcher(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public void afterTextChanged(Editable editable) {
		if (TextUtils.isEmpty(activity.searchEditText.getText().toString()
				.trim())) {
			activity.searchDel.setVisibility(View.GONE);
			activity.hideTipLayout();
		} else {
			try {
				// The emptiness test trims, but keywords gets the untrimmed text, so "  shoes " is
				// stored with its spaces.
				activity.keywords = activity.searchEditText.getText().toString();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			activity.showTipLayout();
			activity.searchCancel.setVisibility(View.VISIBLE);
			activity.searchDel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
