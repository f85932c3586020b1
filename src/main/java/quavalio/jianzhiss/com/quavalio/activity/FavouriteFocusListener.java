/*
 * Shows the search cancel button while the search field has focus, and sets it to GONE, freeing
 * its layout space, when focus leaves.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class FavouriteFocusListener implements View.OnFocusChangeListener {
    final FavourteActivity activity;

    FavouriteFocusListener(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.searchCancel.setVisibility(View.VISIBLE);
        } else {
            activity.searchCancel.setVisibility(View.GONE);
        }
    }
}
