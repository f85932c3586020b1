/*
 * Binds the four views of a DialogUpdate with ButterKnife. bind looks up each required id in
 * source, casts the view and stores it in the matching target field, and unbind nulls those same
 * fields. findRequiredView fails when an id is missing from the inflated layout, so the dialog's
 * layout must contain all four ids.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import quavalio.jianzhiss.com.quavalio.R;

public class DialogUpdate$$ViewBinder<T extends DialogUpdate> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_cancel, "field 'update_cancel'");
    target.update_cancel = finder.castView(view, R.id.update_cancel, "field 'update_cancel'");
    view = finder.findRequiredView(source, R.id.update_go, "field 'update_go'");
    target.update_go = finder.castView(view, R.id.update_go, "field 'update_go'");
    view = finder.findRequiredView(source, R.id.versionTextView, "field 'versionTextView'");
    target.versionTextView = finder.castView(view, R.id.versionTextView, "field 'versionTextView'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
  }

  @Override public void unbind(T target) {
    target.update_cancel = null;
    target.update_go = null;
    target.versionTextView = null;
    target.info = null;
  }
}
