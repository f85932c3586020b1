/*
 * Hides the soft keyboard when Enter is released on the view, if the input method manager reports
 * itself active. No search is started here, and every other key returns false so the view handles
 * it normally.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements android.view.View.OnKeyListener {

	final SearchResultActivity activity;

	SearchKeyListener(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public boolean onKey(View view, int i, KeyEvent keyevent) {
		// Only the Enter key-up is consumed, so the key-down still reaches the view.
		if (i == KeyEvent.KEYCODE_ENTER && keyevent.getAction() == KeyEvent.ACTION_UP) {
			InputMethodManager inputmethodmanager = (InputMethodManager) view
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 asks for a plain hide, unlike the HIDE_NOT_ALWAYS used by the editor-action
			// listener.
			if (inputmethodmanager.isActive())
				inputmethodmanager.hideSoftInputFromWindow(view
						.getApplicationWindowToken(), 0);
			return true;
		} else {
			return false;
		}
	}
}
