package quavalio.jianzhiss.com.quavalio.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final SearchResultActivity activity;

	SearchTextWatcher(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public void afterTextChanged(Editable editable) {
		// Text that is only whitespace counts as empty, so the delete button and tip layout are
		// hidden.
		if (TextUtils.isEmpty(activity.searchEditText.getText().toString()
				.trim())) {
			activity.searchDel.setVisibility(8);
			activity.hideTipLayout();
		} else {
			try {
				// Unlike the search action, this keeps any surrounding whitespace in keywords.
				activity.keywords = activity.searchEditText.getText().toString();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			activity.showTipLayout();
			activity.searchCancel.setVisibility(0);
			activity.searchDel.setVisibility(0);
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
