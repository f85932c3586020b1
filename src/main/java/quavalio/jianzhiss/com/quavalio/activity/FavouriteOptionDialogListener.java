/*
 * Handles the option picked in the long-press dialog. It logs which, uses that value directly as
 * an index to remove a searchList entry, and refreshes the adapter.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.OptionSelectedCallback;

class FavouriteOptionDialogListener implements OptionSelectedCallback {
    final FavouriteItemLongClickListener parent;

    FavouriteOptionDialogListener(final FavouriteItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOptionSelected(int which) {
        Udebug.i("which button ->" + which);
        parent.activity.searchList.remove(which);
        parent.activity.adatper.notifyDataSetChanged();
    }
}
