/*
 * Binds LoginActivity's five view fields by id and nulls them again on unbind. bind looks up each
 * required view in source and casts it to the field's type, failing with the quoted field name
 * when an id is missing or has the wrong type. unbind must clear exactly the fields that bind
 * sets.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_user_name_et, "field 'loginUserNameEt'");
    target.loginUserNameEt = finder.castView(view, R.id.login_user_name_et, "field 'loginUserNameEt'");
    view = finder.findRequiredView(source, R.id.login_pwd_et, "field 'loginPwdEt'");
    target.loginPwdEt = finder.castView(view, R.id.login_pwd_et, "field 'loginPwdEt'");
    view = finder.findRequiredView(source, R.id.btn_login_forget_pwd, "field 'btnLoginForgetPwd'");
    target.btnLoginForgetPwd = finder.castView(view, R.id.btn_login_forget_pwd, "field 'btnLoginForgetPwd'");
    view = finder.findRequiredView(source, R.id.login_login_btn, "field 'loginLoginBtn'");
    target.loginLoginBtn = finder.castView(view, R.id.login_login_btn, "field 'loginLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_login_reg_btn, "field 'btnLoginRegBtn'");
    target.btnLoginRegBtn = finder.castView(view, R.id.btn_login_reg_btn, "field 'btnLoginRegBtn'");
  }

  /**
   * After this the activity's fields are null, so code that reads them must run between bind and
   * unbind.
   */
  @Override public void unbind(T target) {
    target.loginUserNameEt = null;
    target.loginPwdEt = null;
    target.btnLoginForgetPwd = null;
    target.loginLoginBtn = null;
    target.btnLoginRegBtn = null;
  }
}
