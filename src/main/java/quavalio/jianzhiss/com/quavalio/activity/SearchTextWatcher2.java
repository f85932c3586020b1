/*
 * Reacts to every edit of the search box. A blank or whitespace-only query hides the clear button
 * and the tips, and shows the recommend layout again. Any other text is stored as the keywords,
 * suggestions are requested, and the cancel and clear buttons are shown.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher2 implements TextWatcher {

    final AddCommonActivity activity;

    SearchTextWatcher2(AddCommonActivity attached) {
        this.activity = attached;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(activity.searchEditText.getText().toString().trim())) {
            activity.searchDel.setVisibility(View.GONE);
            activity.common_recommend_layout.setVisibility(View.VISIBLE);
            // The result view is hidden only when no results are held, so earlier results stay
            // visible after the text is cleared.
            if (activity.provider_list == null || activity.provider_list.size() <= 0) {
                activity.searchResultRecyclerView.setVisibility(View.INVISIBLE);
            }
            activity.hideTipLayout();
            return;
        }
        try {
            // keywords keeps the untrimmed text, although the blank check above used the trimmed
            // text.
            activity.keywords = activity.searchEditText.getText().toString();
        } catch (Exception e) {
        }
        activity.getTipList();
        // The cancel button is shown here but never hidden by this watcher.
        activity.searchCancel.setVisibility(View.VISIBLE);
        activity.searchDel.setVisibility(View.VISIBLE);

    }
}
