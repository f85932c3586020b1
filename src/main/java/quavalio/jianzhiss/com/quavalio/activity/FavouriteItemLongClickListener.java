/*
 * On long press, unless a search is showing, opens the option dialog for that position. The chosen
 * option is handled by a FavouriteOptionDialogListener that reaches the activity through this
 * listener.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;
import quavalio.jianzhiss.com.quavalio.view.OptionDialogHelper;

class FavouriteItemLongClickListener implements OnItemLongClickListener {
    final FavourteActivity activity;

    FavouriteItemLongClickListener(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        if (!activity.isSearching) {
            OptionDialogHelper.showOptionDialog(activity, position, new FavouriteOptionDialogListener(this), activity);
        }
    }
}
