/*
 * Signs a user in with a phone number and password, and links to the reset and sign-up screens.
 * initViews attaches onClick to three views, and login checks the fields, shows a progress dialog
 * and sends a LoginRequest through ApiService with LoginResponseCallback. synCookies copies the
 * stored cookie into the WebView cookie store for the web host, or clears session cookies when
 * none is stored.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.request.LoginRequest;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class LoginActivity extends UserInputActivity implements View.OnClickListener {

    @Bind(R.id.login_user_name_et)
    EditText loginUserNameEt;
    @Bind(R.id.login_pwd_et)
    EditText loginPwdEt;
    @Bind(R.id.btn_login_forget_pwd)
    TextView btnLoginForgetPwd;
    @Bind(R.id.login_login_btn)
    TextView loginLoginBtn;
    @Bind(R.id.btn_login_reg_btn)
    TextView btnLoginRegBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both empty checks show the same invail_login_password_error dialog, so an empty phone and an
     * empty password look alike. Only a non-empty but malformed phone gets
     * invail_login_username_error.
     */
    private void login() {
        if (verifyEmpty(loginUserNameEt)) {
            startErrorDialog(getString(R.string.invail_login_password_error));
            return;
        }
        if (verifyEmpty(loginPwdEt)) {
            startErrorDialog(getString(R.string.invail_login_password_error));
            return;
        }

        if (!ValidateUtils.isMobileNO(getEditStr(loginUserNameEt))) {
            startErrorDialog(getString(R.string.invail_login_username_error));
            return;
        }
        startProgressDialog();
        LoginRequest loginRequest = new LoginRequest(getEditStr(loginUserNameEt), getEditStr(loginPwdEt));
        ApiService.getInstance().login(LoginActivity.this, volleyQueue, loginRequest, new LoginResponseCallback(this));
    }

    @Override
    protected void initViews() {

        super.initViews();
        //绑定监听器
        loginLoginBtn.setOnClickListener(this);
        btnLoginRegBtn.setOnClickListener(this);
        btnLoginForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One Intent is created per click, and it is given a target class only in the two
        // navigation cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            //登录
            case R.id.login_login_btn:

                login();
                break;
            //忘记密码
            case R.id.btn_login_forget_pwd:

                // Each navigation button passes its own tag string to com.b.a.b.a before
                // launching.
                com.b.a.b.a(getApplicationContext(), "loginForget");
                intent.setClass(this, ForgetPwdActivity.class);
                lanuchAcitvity(intent);
                break;
            //注册
            case R.id.btn_login_reg_btn:

                com.b.a.b.a(getApplicationContext(), "loginReg");
                intent.setClass(this, SigupActivity.class);
                lanuchAcitvity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * CookieSyncManager.createInstance is called before getInstance in both branches, as
     * CookieSyncManager requires. With a stored cookie "abc", the host from
     * WebUrlBuilder.getHost() gets "token=abc". With an empty or null cookie, since
     * TextUtils.isEmpty covers both, session cookies are removed instead and nothing is set.
     */
    public void synCookies(Context context) {
        if (TextUtils.isEmpty(DataUtils.getCookie(LoginActivity.this))) {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
            return;
        }
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String url = WebUrlBuilder.getHost();
        cookieManager.setCookie(url, "token=" + DataUtils.getCookie(LoginActivity.this));
        CookieSyncManager.getInstance().sync();
    }

}
