/*
 * Binds ModifyPwdActivity's three password inputs, its submit button and its three error labels to
 * views found in the source. Every lookup is required, so one missing view makes the whole bind
 * fail. Each field passes the same id to findRequiredView and castView, and the quoted field name
 * goes into the failure message. unbind nulls all seven fields, so the activity keeps no view
 * references after unbinding.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  /**
   * castView takes its type from the field it is assigned to, so a view whose type does not match
   * the field's declared type makes the bind fail.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558585, "field 'modifypwdOldPwdInput'");
    target.modifypwdOldPwdInput = finder.castView(view, 2131558585, "field 'modifypwdOldPwdInput'");
    view = finder.findRequiredView(source, 2131558587, "field 'modifypwdNewPwdInput'");
    target.modifypwdNewPwdInput = finder.castView(view, 2131558587, "field 'modifypwdNewPwdInput'");
    view = finder.findRequiredView(source, 2131558589, "field 'modifypwdConfirmNewPwdInput'");
    target.modifypwdConfirmNewPwdInput = finder.castView(view, 2131558589, "field 'modifypwdConfirmNewPwdInput'");
    view = finder.findRequiredView(source, 2131558591, "field 'modifypwdBtn'");
    target.modifypwdBtn = finder.castView(view, 2131558591, "field 'modifypwdBtn'");
    view = finder.findRequiredView(source, 2131558586, "field 'modifypwdOldpwdError'");
    target.modifypwdOldpwdError = finder.castView(view, 2131558586, "field 'modifypwdOldpwdError'");
    view = finder.findRequiredView(source, 2131558588, "field 'modifypwdNewpwdError'");
    target.modifypwdNewpwdError = finder.castView(view, 2131558588, "field 'modifypwdNewpwdError'");
    view = finder.findRequiredView(source, 2131558590, "field 'modifypwdRepNewpwdError'");
    target.modifypwdRepNewpwdError = finder.castView(view, 2131558590, "field 'modifypwdRepNewpwdError'");
  }

  @Override public void unbind(T target) {
    target.modifypwdOldPwdInput = null;
    target.modifypwdNewPwdInput = null;
    target.modifypwdConfirmNewPwdInput = null;
    target.modifypwdBtn = null;
    target.modifypwdOldpwdError = null;
    target.modifypwdNewpwdError = null;
    target.modifypwdRepNewpwdError = null;
  }
}
