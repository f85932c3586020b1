/*
 * Binds the msgTextView id to a MakeUseIntroductionDialog's msg field with ButterKnife, failing in
 * findRequiredView if the layout lacks it; unbind clears that field.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import quavalio.jianzhiss.com.quavalio.R;

public class MakeUseIntroductionDialog$$ViewBinder<T extends MakeUseIntroductionDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgTextView, "field 'msg'");
    target.msg = finder.castView(view, R.id.msgTextView, "field 'msg'");
  }

  @Override public void unbind(T target) {
    target.msg = null;
  }
}
