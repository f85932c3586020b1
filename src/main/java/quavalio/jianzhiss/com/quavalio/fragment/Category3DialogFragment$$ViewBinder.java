package quavalio.jianzhiss.com.quavalio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * findRequiredView throws if either id is absent from the inflated layout.
 */
public class Category3DialogFragment$$ViewBinder<T extends Category3DialogFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
        target.dialogTitle = (TextView) finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");

        view = (View) finder.findRequiredView(source, R.id.dialog_category3, "field 'category3Recycler'");
        target.category3Recycler = (RecyclerView) finder.castView(view, R.id.dialog_category3, "field 'category3Recycler'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding views after they are destroyed.
        target.dialogTitle = null;
        target.category3Recycler = null;
    }
}
