/*
 * Handles the keyboard's search action for AddCommonActivity. It hides the soft keyboard and swaps
 * the tip list for the result frame. When the trimmed query is non-empty and the network is up, it
 * stores the query in keywords and starts a search through httpSearch.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Search键的监听
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AddCommonActivity activity;

    SearchEditorActionListener(AddCommonActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean isOnEditorActionHaled = false;
        // Any other editor action skips all of this and returns false, leaving the default
        // handling in place.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            ((InputMethodManager) activity.searchEditText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

            activity.searchTipList.setVisibility(View.GONE);
            activity.searchResultFrame.setVisibility(View.VISIBLE);

            // A blank query such as "  " trims to empty, so the result frame is already showing
            // but no search starts and false is returned.
            if (TextUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
                return isOnEditorActionHaled;
            }

            if (!activity.isNetConnected()) {
                activity.noWifi();
                return isOnEditorActionHaled;
            } else {
                activity.hideAllErrorLayout();
            }

            activity.keywords = activity.searchEditText.getText().toString().trim();
            activity.httpSearch(false,activity.keywords);

            // True only after httpSearch has been started, telling the TextView the action was
            // consumed.
            isOnEditorActionHaled = true;
        }
        return isOnEditorActionHaled;
    }
}
