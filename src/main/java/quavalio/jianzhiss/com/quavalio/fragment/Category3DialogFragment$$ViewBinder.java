/*
 * Finds the title text view and the category grid in the source view by their ids and assigns them
 * to the fragment's fields; ButterKnife reports a missing view with the field name given here.
 * unbind sets both fields back to null.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class Category3DialogFragment$$ViewBinder<T extends Category3DialogFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
        target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");

        view = finder.findRequiredView(source, R.id.dialog_category3, "field 'category3Recycler'");
        target.category3Recycler = finder.castView(view, R.id.dialog_category3, "field 'category3Recycler'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields means the fragment no longer holds the old views once they are
        // unbound.
        target.dialogTitle = null;
        target.category3Recycler = null;
    }
}
