/*
 * Binds a DialogWIFI's two labels with ButterKnife: bind fetches each required id from source,
 * casts it and stores it in cancelCancel or cancelQuit, and unbind clears both fields; a layout
 * lacking either id makes findRequiredView fail.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import quavalio.jianzhiss.com.quavalio.R;

public class DialogWIFI$$ViewBinder<T extends DialogWIFI> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_cancel, "field 'cancelCancel'");
    target.cancelCancel = finder.castView(view, R.id.cancel_cancel, "field 'cancelCancel'");
    view = finder.findRequiredView(source, R.id.cancel_quit, "field 'cancelQuit'");
    target.cancelQuit = finder.castView(view, R.id.cancel_quit, "field 'cancelQuit'");
  }

  @Override public void unbind(T target) {
    target.cancelCancel = null;
    target.cancelQuit = null;
  }
}
