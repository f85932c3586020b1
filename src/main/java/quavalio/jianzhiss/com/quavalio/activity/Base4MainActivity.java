/*
 * Abstract base for the app's activities: it owns a per-activity Volley request queue, the toolbar
 * set-up, error and progress dialogs, animated navigation and the mapping of server error codes to
 * messages. onCreate creates the queue, registers the activity with the application and runs init
 * to set the layout, bind views and wire the toolbar. It then creates ToastUtils and only after
 * that calls the subclass's initViews. Server failures flow from resetLogin to showErrorDialog,
 * which turns a code into a message for startErrorDialog; certain token codes also clear stored
 * login data and post a re-login task.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import quavalio.jianzhiss.com.quavalio.QuavalioApplication;
import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;
import quavalio.jianzhiss.com.quavalio.listener.LruImageCache;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.ToastUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.LoadingDialog;
import quavalio.jianzhiss.com.quavalio.view.MessageDialog;

public abstract class Base4MainActivity extends AppCompatActivity {
    private ImageLoader mImageLoader;
    /**
     * Created in onCreate for each activity and stopped in onDestroy; subclasses pass it along
     * with their API requests.
     */
    protected RequestQueue volleyQueue;
    protected LinearLayout mBackImageView;
    protected ImageView navIcon;
    protected RelativeLayout mToolBar;
    protected TextView toolBarTextView;

    protected QuavalioApplication application;
    ToastUtils toastUtils;
    /**
     * Replaced by each startErrorDialog call with a new task built from this activity and the text
     * to show.
     */
    Base4MainErrorTask errFrameTask;
    public LinearLayout titleLayout;
    protected abstract void initViews();
    protected abstract int getLayoutId();
    private ViewGroup headerView;
    /**
     * Created lazily by startProgressDialog and set back to null when stopProgressDialog dismisses
     * it.
     */
    public LoadingDialog progressDialog = null;
    /**
     * Null except between executeErrorDialog creating it and stopErrorDialog dismissing it; every
     * startErrorDialog variant clears it first.
     */
    private MessageDialog errorDialog = null;

    private void HideSoftInput(IBinder windowToken) {
        if (windowToken != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void lanuchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);

    }

    /**
     * Reads the given activity's default display metrics, logs pixel size, density and dpi, and
     * returns the density scale, for example 3.0 for a 480 dpi screen, since density is dpi
     * divided by 160.
     */
    protected float getScreenDensity(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度
        int densityDpi = metric.densityDpi; // 屏幕密度DPI
        Udebug.i("手机" + "width=" + width + "," + "height=" + height + "," + "density=" + density + "," + "densityDpi=" + densityDpi);
        return density;

    }

    protected int getScreenHeight(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        return height;

    }

    /**
     * The cookie is cleared, the mobile number stored as empty and the bp id reset to "0".
     */
    protected void clearAllCookie() {
        DataUtils.clearCookie(getApplicationContext());
        DataUtils.storeMobile(getApplicationContext(), "");
        DataUtils.storebpId(getApplicationContext(), "0");
    }

    /**
     * 网络判断
     */
    protected boolean isNetConnected() {
        return NetTool.isConntected(getApplicationContext());
    }

    protected void init() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.window_background);
        mToolBar = (RelativeLayout) findViewById(R.id.toolbar);
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);

        toolBarTextView = (TextView) findViewById(R.id.tv_main_title);
        toolBarTextView.setTypeface(Typeface.SANS_SERIF);
        // The toolbar shows the activity's title, which by default is its manifest label.
        toolBarTextView.setText(getTitle());
        mBackImageView = (LinearLayout) findViewById(R.id.back_ll);
        navIcon = (ImageView) findViewById(R.id.navIcon);
        navIcon.setImageResource(R.mipmap.nav_back);
        mBackImageView.setOnClickListener(new Base4MainBackListener(this));
    }


    private void vibrate(long milliseconds) {
        Vibrator vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(new long[]{0, milliseconds}, -1);
    }

    private boolean isHideInput(View v, MotionEvent e) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (e.getX() > left && e.getX() < right
                    && e.getY() > top && e.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    /**
     * showErrorTask
     */
    final void executeErrorDialog(final String heading) {
        // The heading is applied only when the dialog is created; while one still exists a later
        // call reshows it with its old heading, so stopErrorDialog must run first to change the
        // text. The window attributes are read and written back with centre gravity.
        if (null == errorDialog) {
            errorDialog = MessageDialog.create(this);
            WindowManager.LayoutParams params = errorDialog.getWindow().getAttributes();
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.getWindow().setAttributes(params);
            errorDialog.setHeading(heading);
            errorDialog.setCancelable(true);
            errorDialog.show();

        } else {
            errorDialog.show();
        }
    }

    /**
     * @param msg 请求错误提示
     */
    protected void startErrorDialog(String msg) {
        // Dismisses any current error dialog, then starts a new Base4MainErrorTask with this
        // activity and the message, passing 4000 to execute.
        stopErrorDialog();
        errFrameTask = new Base4MainErrorTask(this, this, msg);
        errFrameTask.execute(4000);
    }

    /**
     * Like the one-argument form with header as the task's text; if an error dialog exists
     * afterwards, its heading and message are set, and isRetry also shows its icon.
     */
    protected void startErrorDialog(String header, String msg, boolean isRetry) {
        stopErrorDialog();
        errFrameTask = new Base4MainErrorTask(this, this, header);
        errFrameTask.execute(4000);
        if (null != errorDialog) {
            errorDialog.setHeadingAndMessage(header, msg);
        }
        if (isRetry && null != errorDialog) {
            errorDialog.showIcon();
        }
    }

    protected void startErrorDialog(String msg, boolean isRetry) {
        stopErrorDialog();
        errFrameTask = new Base4MainErrorTask(this, this, msg);
        errFrameTask.execute(4000);
        if (isRetry && null != errorDialog) {
            errorDialog.showIcon();
        }
    }

    /**
     * Stop Error Task appearance.
     */
    protected void stopErrorDialog() {
        // Nulling the field makes the next executeErrorDialog build a fresh dialog that takes the
        // new heading.
        if (null != errorDialog) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Reuses an existing dialog, so repeated calls show one dialog with the "请稍后..." message
     * instead of stacking several.
     */
    protected void startProgressDialog() {
        if (null == progressDialog) {
            progressDialog = LoadingDialog.create(this);
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setAttributes(params);
            progressDialog.setMessage("请稍后...");
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    protected void stopProgressDialog() {
        // Only a showing dialog is dismissed and released; one that exists but is hidden stays in
        // the field and is reshown by the next startProgressDialog.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Adds the fragment to the leftFrame container, which the subclass layout must provide;
     * commitAllowingStateLoss avoids an exception after state is saved, but the change can then be
     * lost on restore.
     */
    protected void addRootFragment(Fragment fg, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.add(R.id.leftFrame, fg, tag);
        trans.commitAllowingStateLoss();
    }

    public void finishAll() {
        try {
            // Any exception is swallowed, so a failure while finishing the other registered
            // activities also skips finishing this one.
            application.finishOtherActivities(this);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finishActivity so they play the close transition.
        finishActivity();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the queue must exist before the ImageLoader is built on it, and init
        // binds views and sets up the toolbar before initViews uses them. toastUtils is created
        // after init, so showToast works from initViews onward.
        super.onCreate(savedInstanceState);
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        application = (QuavalioApplication) this.getApplication();
        application.addActivity(this);
        LruImageCache lruImageCache = LruImageCache.instance();
        mImageLoader = new ImageLoader(volleyQueue, lruImageCache);
        init();

        toastUtils = new ToastUtils(Base4MainActivity.this);
        initViews();
    }

    protected boolean verifyToken() {
        String token = DataUtils.getCookie(this);
        // True only when the stored cookie is neither null nor empty.
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // Forces portrait on every resume if another orientation was requested.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        com.b.a.b.b(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b.a(this);
    }

    /**
     * 跳转
     */
    protected void lanuchAcitvity(Intent it) {
        startActivity(it);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    protected void finishActivity() {
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed so they do not outlive the activity's window, then the
        // activity leaves the application's list and its queue is stopped.
        super.onDestroy();
        stopErrorDialog();
        stopProgressDialog();
        application.removeActivity(this);
        volleyQueue.stop();
    }

    /**
     * 请求失败后回调，判断是否失效重新登录
     */
    protected boolean resetLogin(BaseResponseEntity response) {
        // Returns true only for the session codes 10004, 10005, 10006 and 10000: their message is
        // shown, login data cleared and Base4MainLoginRunnable posted after 1000 ms. Code 99999
        // shows the server's own errMsg, any other code goes to showErrorDialog, and a null
        // response shows nothing and returns false. Example: "10006" shows the token timeout text
        // and returns true, while "10000" has no case in showErrorDialog and shows the generic
        // system error.
        boolean hasResetLogin = false;
        if (response != null) {
            if (response.getErrCode().equalsIgnoreCase("10004")
                    || response.getErrCode().equalsIgnoreCase("10005")
                    || response.getErrCode().equalsIgnoreCase("10006")
                    || response.getErrCode().equalsIgnoreCase("10000")) {
                showErrorDialog(response.getErrCode());
                clearAllCookie();
                new Handler().postDelayed(new Base4MainLoginRunnable(this), 1000);
                hasResetLogin = true;
            } else if (response.getErrCode().equalsIgnoreCase("99999")) {
                startErrorDialog(response.getErrMsg());
            } else {
                showErrorDialog(response.getErrCode());
            }

        }
        return hasResetLogin;
    }

    protected void callWebviewActivity(String url) {
        // An empty or null url only shows a toast; otherwise WebViewActivity starts with the url
        // under the "url" extra, without the transition that lanuchAcitvity plays.
        if (TextUtils.isEmpty(url)) {
            showToast("未找到url地址");
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    protected void showErrorDialog() {
        startErrorDialog("系统错误，请重试");
    }

    protected void showErrorDialog(String errCode) {
        // Switching on a String throws NullPointerException for a null code. Some codes share a
        // message: 10310 and 10306 both map to the device limit text, 10101 and 10308 to the
        // invalid password text, and any unlisted code falls to the generic message.
        switch (errCode) {
            case "99999":
                startErrorDialog(getString(R.string.common_error_emergency));
                break;
            case "10310":
                startErrorDialog(getString(R.string.common_device_exceed_limit));
                break;
            case "10175":
                startErrorDialog("名称已经被推荐");
                break;
            case "10157":
                startErrorDialog("名称已存在");
                break;
            case "10350":
                startErrorDialog(getString(R.string.feedback_toomuch));
                break;
            case "10100":
                startErrorDialog(getString(R.string.common_phone_is_invalid));
                break;
            case "10101":
                startErrorDialog(getString(R.string.common_pwd_is_invalid));
                break;
            case "10102":
                startErrorDialog(getString(R.string.common_email_is_invalid));
                break;
            case "10107":
                startErrorDialog(getString(R.string.common_keywords_is_invalid));
                break;
            case "10306":
                startErrorDialog(getString(R.string.common_device_exceed_limit));
                break;
            case "10113":
                startErrorDialog(getString(R.string.common_content_invalid));
                break;
            case "10114":
                startErrorDialog(getString(R.string.common_img_too_big));
                break;
            case "10305":
                startErrorDialog(getString(R.string.common_phone_exceed_limit));
                break;
            case "10003":
                startErrorDialog(getString(R.string.lcak_cookie));
                break;
            case "10004":
                startErrorDialog(getString(R.string.token_format_wrong));
                break;
            case "10005":
                startErrorDialog(getString(R.string.token_sign_wrong));
                break;
            case "10006":
                startErrorDialog(getString(R.string.common_token_timeout));
                break;
            case "9002":
                startErrorDialog(getString(R.string.common_servererror));
                break;
            case "9001":
                startErrorDialog(getString(R.string.common_time_out));
                break;
            case "9003":
                startErrorDialog(getString(R.string.common_no_net));
                break;
            case "10307":
                startErrorDialog(getString(R.string.common_failed_not_send));
                break;
            case "10007":
                startErrorDialog(getString(R.string.common_inner_system_error));
                break;
            case "10340":
                startErrorDialog(getString(R.string.common_has_collected));
                break;
            case "10110":
                startErrorDialog(getString(R.string.common_collectid_invalid));
                break;
            case "10111":
                startErrorDialog(getString(R.string.common_fail_upload_image));
                break;
            case "10300":
                startErrorDialog(getString(R.string.common_short_message_expire));
                break;
            case "10301":
                startErrorDialog(getString(R.string.common_short_message_error));
                break;
            case "10302":
                startErrorDialog(getString(R.string.common_user_exist));
                break;
            case "10303":
                startErrorDialog(getString(R.string.common_user_not_exist));
                break;
            case "10308":
                startErrorDialog(getString(R.string.common_pwd_is_invalid));
                break;
            case "10309":
                startErrorDialog(getString(R.string.common_short_message_too_often));
                break;
            case "10112":
                startErrorDialog(getString(R.string.common_file_invalid));
                break;
            case "10115":
                startErrorDialog(getString(R.string.common_img_not_support));
                break;

            default:
                showErrorDialog();
                break;
        }

    }

    protected void showToast(int resId) {
        // toastUtils is set in onCreate after init, so these calls work from initViews onward.
        toastUtils.toast(resId);
    }

    protected void showToast(String msg) {
        toastUtils.toast(msg);
    }
}
