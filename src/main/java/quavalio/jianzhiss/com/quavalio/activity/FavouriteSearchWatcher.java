/*
 * Reacts to edits of the favourites search field once the text has changed. Non-blank text (after
 * trimming) shows the delete and cancel buttons. Blank text leaves search mode: it hides the error
 * layouts, shows the empty view if list is null or empty, hides both buttons and binds a new
 * FavouriteAdapter over the full list.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.adapter.FavouriteAdapter;

class FavouriteSearchWatcher implements TextWatcher {
    final FavourteActivity activity;

    FavouriteSearchWatcher(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = activity.searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            activity.searchDel.setVisibility(View.VISIBLE);
            activity.searchCancel.setVisibility(View.VISIBLE);
        } else {
            activity.hideAllErrorLayout();
            if (activity.list == null || activity.list.size() == 0) {
                activity.noContent();
            }
            activity.searchCancel.setVisibility(View.GONE);
            activity.searchDel.setVisibility(View.GONE);
            activity.isSearching = false;
            // A new adapter is bound instead of notifying the old one, so the view shows list
            // rather than whatever the previous adapter held.
            activity.adatper = new FavouriteAdapter(activity, activity.list, activity, activity);
            activity.favouriteRecyclerview.setAdapter(activity.adatper);
        }
    }
}
