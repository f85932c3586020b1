/*
 * Mirrors the search box focus into the activity's edittextHasFoucs flag. When focus arrives, the
 * clear button is shown only if the trimmed text is non-blank, and losing focus only updates the
 * flag.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

class AddCommonFocusListener implements android.view.View.OnFocusChangeListener {

	final AddCommonActivity activity;

	AddCommonFocusListener(AddCommonActivity addcommonactivity) {
		activity = addcommonactivity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		activity.edittextHasFoucs = hasFocus;
		if (hasFocus) {
			if (TextUtils.isEmpty(activity.searchEditText.getText().toString()
					.trim()))
				activity.searchDel.setVisibility(View.GONE);
			else
				activity.searchDel.setVisibility(View.VISIBLE);
		}
	}
}
