package quavalio.jianzhiss.com.quavalio.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements android.view.View.OnKeyListener {

	final SearchResultActivity activity;

	SearchKeyListener(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public boolean onKey(View view, int i, KeyEvent keyevent) {
		// 66 is KEYCODE_ENTER and 1 is ACTION_UP. Only the key-up is consumed, so the key-down
		// still reaches the view.
		if (i == 66 && keyevent.getAction() == 1) {
			InputMethodManager inputmethodmanager = (InputMethodManager) view
					.getContext().getSystemService("input_method");
			// The keyboard is hidden only while the input method is active.
			if (inputmethodmanager.isActive())
				inputmethodmanager.hideSoftInputFromWindow(view
						.getApplicationWindowToken(), 0);
			return true;
		} else {
			return false;
		}
	}
}
