/*
 * Runs the settings screen. onResume rereads the stored cookie to show or hide the password and
 * quit entries, and compares cached version info with the installed version to toggle the update
 * badge. switchLoginState records login in hasLogin, which the quit click reads. When logged in,
 * that click opens a bottom dialog whose option index comes back through onClick(int); when logged
 * out, it opens the login screen. Other clicks open the update, password, feedback or login
 * screens.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.QuavalioApplication;
import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.view.BottomDialogHelper;
import quavalio.jianzhiss.com.quavalio.view.OptionSelectListener;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class SettingActivity extends BaseActivity implements DialogInterface.OnCancelListener, View.OnClickListener, OptionSelectListener {
    @Bind(R.id.setting_update_version)
    LinearLayout settingUpdateVersion;
    @Bind(R.id.setting_modifypwd)
    LinearLayout settingModifypwd;
    @Bind(R.id.setting_help)
    TextView settingHelp;
    @Bind(R.id.setting_quit)
    TextView settingQuit;
    @Bind(R.id.setting_quit_layout)
    LinearLayout settingQuitLayout;
    @Bind(R.id.update_version_tip)
    TextView updateVersionTip;
    /**
     * Written only by switchLoginState, so it stays false until the first onResume.
     */
    private boolean hasLogin;

    /**
     * disable the button as the cookie is null
     */
    final void switchLoginState(boolean isCookieEmpty) {
        // Logged in when the cookie is not empty; the logged-out branch hides the entries but
        // leaves settingQuit's text unchanged.
        if (!isCookieEmpty) {
            settingModifypwd.setVisibility(View.VISIBLE);
            settingQuitLayout.setVisibility(View.VISIBLE);
            settingQuit.setText("退出");
            hasLogin = true;
        } else {
            settingModifypwd.setVisibility(View.GONE);
            settingQuitLayout.setVisibility(View.GONE);
            hasLogin = false;
        }
    }

    private void switchVersionState() {
        String versionResult = DataUtils.getVersionInfo(this);
        // Missing version info hides the badge; INVISIBLE keeps its space in the layout.
        if (TextUtils.isEmpty(versionResult)) {
            updateVersionTip.setVisibility(View.INVISIBLE);
        } else {
            GetVersionInfoData updateVersionInfo = new Gson().fromJson(versionResult, GetVersionInfoData.class);
            // Any difference counts, not only a newer version: cached 2.1.0 against installed
            // 2.0.5 shows the badge, and 2.1.0 against 2.1.0 hides it.
            if (!updateVersionInfo.getNew_version().equalsIgnoreCase(DeviceInfo.v(this))) {
                updateVersionTip.setVisibility(View.VISIBLE);
            } else {
                updateVersionTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void initViews() {
        // The toolbar shows the activity title; settingQuitLayout gets no listener, only
        // settingQuit does.
        toolBarTextView.setText(getTitle());
        settingUpdateVersion.setOnClickListener(this);
        settingModifypwd.setOnClickListener(this);
        settingHelp.setOnClickListener(this);
        settingQuit.setOnClickListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(int which) {
        // which is the chosen option index: 0 logs out after the token check, 1 exits the
        // application, and other values do nothing.
        switch (which) {
            case 0:
                if (!verifyToken()) {
                    showToast("您尚未登陆");
                    return;
                }
                // The progress dialog starts before the logout request goes out.
                startProgressDialog();
                ApiService.getInstance().logout(this, DataUtils.getCookie(this), volleyQueue, new LogoutCallback(this));
                break;
            case 1:
                ((QuavalioApplication) getApplication()).exitApp();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_update_version:
                Intent versionIntent = new Intent(this, UpdateVersionActivity.class);
                lanuchAcitvity(versionIntent);
                break;
            case R.id.setting_modifypwd:
                // Without a valid token, the login screen opens instead of the password screen.
                if (!verifyToken()) {
                    Intent nullCookieIntent = new Intent(this, LoginActivity.class);
                    lanuchAcitvity(nullCookieIntent);
                    return;
                }
                Intent modifyIntent = new Intent(this, ModifyPwdActivity.class);
                lanuchAcitvity(modifyIntent);
                break;
            case R.id.setting_help:
                Intent helpIntent = new Intent(this, FeedBackActivity.class);
                lanuchAcitvity(helpIntent);
                break;
            case R.id.setting_quit:
                // hasLogin reflects the cookie as read at the last onResume.
                if (hasLogin) {
                    BottomDialogHelper.showBottomDialog(this, this, this);
                } else {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    lanuchAcitvity(loginIntent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home finishes the activity, and the item is still passed to the superclass.
            finishActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //cookie不是空，就说明已经登录了
        switchLoginState(TextUtils.isEmpty(DataUtils.getCookie(this)));
        // The version badge is rechecked on every resume as well.
        switchVersionState();
    }
}
