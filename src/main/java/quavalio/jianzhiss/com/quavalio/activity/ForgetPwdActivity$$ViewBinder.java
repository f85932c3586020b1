/*
 * Wires ForgetPwdActivity's view fields to the views of its layout and clears them again. bind
 * looks up each of the ten ids in source and casts the found view to the field's declared type,
 * and unbind sets the same ten fields back to null. bind must run before the activity reads any of
 * these fields, and after unbind they are null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source,
   * so a layout missing any of these ids stops binding at the first missing one. castView uses the
   * same description when the view's type does not match the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sigup_mobile_input, "field 'sigupMobileInput'");
    target.sigupMobileInput = finder.castView(view, R.id.sigup_mobile_input, "field 'sigupMobileInput'");
    view = finder.findRequiredView(source, R.id.sigup_verify_coded_input, "field 'sigupVerifyCodedInput'");
    target.sigupVerifyCodedInput = finder.castView(view, R.id.sigup_verify_coded_input, "field 'sigupVerifyCodedInput'");
    view = finder.findRequiredView(source, R.id.sigup_get_verify_code, "field 'sigupGetVerifyCode'");
    target.sigupGetVerifyCode = finder.castView(view, R.id.sigup_get_verify_code, "field 'sigupGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.sigup_pwd_input, "field 'sigupPwdInput'");
    target.sigupPwdInput = finder.castView(view, R.id.sigup_pwd_input, "field 'sigupPwdInput'");
    view = finder.findRequiredView(source, R.id.sigup_confirm_pwd_input, "field 'sigupConfirmPwdInput'");
    target.sigupConfirmPwdInput = finder.castView(view, R.id.sigup_confirm_pwd_input, "field 'sigupConfirmPwdInput'");
    view = finder.findRequiredView(source, R.id.sigup_sigup_btn, "field 'sigupSigupBtn'");
    target.sigupSigupBtn = finder.castView(view, R.id.sigup_sigup_btn, "field 'sigupSigupBtn'");
    view = finder.findRequiredView(source, R.id.reg_mobile_error, "field 'regMobileError'");
    target.regMobileError = finder.castView(view, R.id.reg_mobile_error, "field 'regMobileError'");
    view = finder.findRequiredView(source, R.id.reg_pwd_error, "field 'regPwdError'");
    target.regPwdError = finder.castView(view, R.id.reg_pwd_error, "field 'regPwdError'");
    view = finder.findRequiredView(source, R.id.reg_rep_pwd_error, "field 'regRepPwdError'");
    target.regRepPwdError = finder.castView(view, R.id.reg_rep_pwd_error, "field 'regRepPwdError'");
    view = finder.findRequiredView(source, R.id.reg_verifycode_error, "field 'regVerifycodeError'");
    target.regVerifycodeError = finder.castView(view, R.id.reg_verifycode_error, "field 'regVerifycodeError'");
  }

  /**
   * Dropping every reference stops the activity from holding the views once unbinding happens. The
   * list mirrors bind, so a field added there must be nulled here too.
   */
  @Override public void unbind(T target) {
    target.sigupMobileInput = null;
    target.sigupVerifyCodedInput = null;
    target.sigupGetVerifyCode = null;
    target.sigupPwdInput = null;
    target.sigupConfirmPwdInput = null;
    target.sigupSigupBtn = null;
    target.regMobileError = null;
    target.regPwdError = null;
    target.regRepPwdError = null;
    target.regVerifycodeError = null;
  }
}
