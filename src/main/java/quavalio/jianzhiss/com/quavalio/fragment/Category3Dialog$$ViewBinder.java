/*
 * ButterKnife binder for Category3Dialog. bind looks up the dialog_title and category_recy views,
 * failing with the quoted field names if either is missing, and assigns them to dialogTitle and
 * category3Recycler; unbind sets both fields back to null.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class Category3Dialog$$ViewBinder<T extends Category3Dialog> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
        target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
        view = finder.findRequiredView(source, R.id.category_recy, "field 'category3Recycler'");
        target.category3Recycler = finder.castView(view, R.id.category_recy, "field 'category3Recycler'");
    }

    @Override
    public void unbind(final T target) {
        target.dialogTitle = null;
        target.category3Recycler = null;
    }
}
