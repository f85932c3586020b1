/*
 * Gives each screen fragment a shared toolkit: dialogs that turn error codes into messages, two
 * separate loading dialogs, toasts, activity launches with open animations, and stacking of child
 * fragments into R.id.container. onCreate builds a Volley queue for this fragment, the application
 * reference and the toast helper, then calls the subclass's setTitle. setTitle runs again whenever
 * the fragment is unhidden, and onDestroy stops the queue. Server responses go through resetLogin,
 * which either forces a fresh login for token errors or passes the code to showErrorDialog and on
 * to startErrorDialog. The login token is kept in DataUtils storage and copied into the WebView
 * cookie store by synCookies, which clearAllCookie calls after wiping it.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import quavalio.jianzhiss.com.quavalio.QuavalioApplication;
import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.JBHUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.ToastUtils;
import quavalio.jianzhiss.com.quavalio.view.MessageDialog;
import quavalio.jianzhiss.com.quavalio.view.LoadingDialog;

/**
 * Base for screens hosted in an AppCompatActivity whose application is QuavalioApplication.
 * onCreate and getActionBar cast to both and throw ClassCastException otherwise.
 */
public abstract class BaseFragment extends Fragment{
    protected LinearLayout mBackImageView;
    protected ToastUtils toastUtils;
    protected ImageView navIcon;
    protected TextView toolBarTextView;
    protected LoadingListener onLoadingListener;
    /**
     * Backs the showProgressDialog/dismissProgressDialog pair and is separate from progressDialog
     * below; each pair touches only its own dialog.
     */
    ProgressDialog mProgressDialog;
    public LoadingDialog progressDialog = null;
    /**
     * Cached between executeErrorDialog calls and cleared only by stopErrorDialog.
     */
    private MessageDialog errorDialog = null;
    /**
     * Called from onCreate and again each time onHiddenChanged reports the fragment visible, so
     * implementations run more than once per fragment.
     */
    protected abstract void setTitle();

    protected void popBack() {
        // Pops the top entry of the manager holding this fragment synchronously, so the previous
        // fragment is already visible when this returns.
        this.getFragmentManager().popBackStackImmediate();
    }

    protected void toMain() {
    }

    protected void hiddenKeyboard() {
        JBHUtils.hideSoftInputKeyboard(getActivity(), getView());
    }

    protected void showToast(String msg) {
    	toastUtils.toast(msg);
    }

    /**
     * Does nothing when the host has no support action bar.
     */
    public void setTitle(String appTitle) {
        if (this.getActionBar() != null)
            this.getActionBar().setTitle(appTitle);// 设置ActionBar 的title
     }

    protected void showToast(int msgid) {
        toastUtils.toast(msgid);
    }

    /**
     * Maps a server or local error code to a string resource and shows it through
     * startErrorDialog; any unlisted code falls back to the generic text of showErrorDialog().
     * Codes 10101 and 10308 share a message, as do 10306 and 10310. A null errCode throws
     * NullPointerException from the string switch.
     */
    protected void showErrorDialog(String errCode) {
    	switch (errCode) {
    		case "99999":
    			startErrorDialog(getString(R.string.common_error_emergency));
                break;
    		case "10350":
    			startErrorDialog(getString(R.string.feedback_toomuch));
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
    		case "10007":
    			startErrorDialog(getString(R.string.common_inner_system_error));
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
    		case "10110":
    			startErrorDialog(getString(R.string.common_collectid_invalid));
                break;
    		case "10111":
    			startErrorDialog(getString(R.string.common_fail_upload_image));
                break;
    		case "10112":
    			startErrorDialog(getString(R.string.common_file_invalid));
                break;
    		case "10113":
    			startErrorDialog(getString(R.string.common_content_invalid));
                break;
    		case "10114":
    			startErrorDialog(getString(R.string.common_img_too_big));
                break;
    		case "10115":
    			startErrorDialog(getString(R.string.common_img_not_support));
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
    		case "10305":
    			startErrorDialog(getString(R.string.common_phone_exceed_limit));
                break;
    		case "10306":
    			startErrorDialog(getString(R.string.common_device_exceed_limit));
                break;
    		case "10307":
    			startErrorDialog(getString(R.string.common_failed_not_send));
                break;
    		case "10308":
    			startErrorDialog(getString(R.string.common_pwd_is_invalid));
                break;
    		case "10309":
    			startErrorDialog(getString(R.string.common_short_message_too_often));
                break;
    		case "10310":
    			startErrorDialog(getString(R.string.common_device_exceed_limit));
                break;
    		case "10340":
    			startErrorDialog(getString(R.string.common_has_collected));
                break;
    		case "9001":
    			startErrorDialog(getString(R.string.common_time_out));
                break;
    		case "9002":
    			startErrorDialog(getString(R.string.common_servererror));
                break;
    		case "9003":
    			startErrorDialog(getString(R.string.common_no_net));
                break;
    		default:
                showErrorDialog();
		}
    }
    
    /**
     * Every error path in this class ends here: both showErrorDialog forms, and resetLogin for
     * code 99999.
     */
    protected void startErrorDialog(String errorPrompt) {
        MainFrameTask mainTask =
        		new MainFrameTask(this, this, errorPrompt);
        mainTask.execute(15000);
    }
    
    /**
     * A null or empty url shows a toast instead of starting WebViewActivity; otherwise the address
     * travels in the "url" extra.
     */
    protected void callWebviewActivity(String url) {
    	if (!TextUtils.isEmpty(url)) {
    		Intent i = new Intent(getActivity(), WebViewActivity.class);
    		i.putExtra("url", url);
    		this.startActivity(i);
    	} else {
    		showToast("未找到url地址");
    	}
    	
    }
    
    /**
     * Fallback for codes without a mapped message.
     */
    protected void showErrorDialog() {
    	startErrorDialog("系统错误，请重试");
    }
    
    /**
     * Creates the LoadingDialog on first use and reuses it afterwards; stopProgressDialog nulls
     * it, so the next call builds a new one. The window attributes are read and written back
     * unchanged around setGravity, which leaves the dialog centered.
     */
    protected void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(getActivity());
            WindowManager.LayoutParams layoutParams =
                    progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setAttributes(layoutParams);
            progressDialog.setMessage("请稍后...");
        }
        progressDialog.show();
    }
    
    /**
     * The heading is set only when the dialog is created, so while an instance is kept, later
     * calls reshow it with its first message. After stopErrorDialog clears it, the next call uses
     * the new text. Because it is not cancelable, the back key cannot close it.
     */
    final void executeErrorDialog(String message) {
        if (errorDialog == null) {
            errorDialog = MessageDialog.create(getActivity());
            WindowManager.LayoutParams params = 
            		errorDialog.getWindow().getAttributes(); 
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.getWindow().setAttributes(params);
            
            errorDialog.setHeading(message);
            errorDialog.setCancelable(false);
        }
        
        errorDialog.show();
    }
    
    protected void stopErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }
    
    /**
     * Dismisses and releases only a dialog that is showing; one that was created but is not
     * showing stays cached for reuse.
     */
    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    
    /**
     * Starts from the host activity, so any result goes to the activity, then applies the open
     * animations to that transition.
     */
    protected void lanuchAcitvity(Intent intent) {
         this.getActivity().startActivity(intent);
         this.getActivity().overridePendingTransition(R.anim.activity_open_enter,
                 R.anim.activity_open_exit);
    }
    
    /**
     * Uses the fragment's own startActivityForResult so the result reaches this fragment's
     * onActivityResult.
     */
    protected void lanuchActivityForResult(Intent intent, int requesCode) {
    	this.startActivityForResult(intent, requesCode);
    	this.getActivity().overridePendingTransition(R.anim.activity_open_enter,
                 R.anim.activity_open_exit);
    }

    /**
     * Uses the class's simple name as the tag, so two fragments of the same class share a tag.
     */
    protected void addFragemnt(Fragment fragment) {
    	addFragemnt(fragment, fragment.getClass().getSimpleName());
    }

    protected void addFragemnt(Fragment fragment, String tag) {
        addFragemnt(fragment, tag, true);
     }

     /**
      * With addToBackStack, the current fragment is hidden, not removed. The unnamed entry lets a
      * pop reverse both the add and the hide, which fires onHiddenChanged(false) here and restores
      * the title. Without it, the new fragment is laid over this one, which stays visible.
      * commitAllowingStateLoss lets the commit run after the activity saved its state, but then
      * the change can be lost if that state is restored.
      */
     protected void addFragemnt(Fragment fragment, String tag, boolean addToBackStack) {
    	 FragmentTransaction transaction = getJFragmentManager().beginTransaction();
    	 transaction.add(R.id.container, fragment, tag);
    	 if(addToBackStack) {
    		 transaction.hide(this);
    		 transaction.addToBackStack(null);
    	 }
    	 transaction.commitAllowingStateLoss();
     }

    protected boolean onBackPressed(){
         return false;
     }

    /**
     * Pops the entry at index 1 and everything above it, leaving only the first entry. For
     * example, stack A,B,C becomes A. With one entry or fewer it does nothing. The entry is found
     * by its id, as addFragemnt records entries without a name.
     */
    protected void popBackToTop() {
        if (getJFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry backEntry = getJFragmentManager().getBackStackEntryAt(1);
            getJFragmentManager().popBackStackImmediate(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * 错误码为 10004、10005、10006 时清除 cookie 并跳转登录页，返回 true
     */
    protected boolean resetLogin( BaseResponseEntity entity) {
        try {
            if (entity != null && ( entity.getErrCode().equalsIgnoreCase("10004") || entity.getErrCode().equalsIgnoreCase("10005") || entity.getErrCode().equalsIgnoreCase("10006"))) {
                showErrorDialog(entity.getErrCode());
                clearAllCookie();
                // The login screen starts 1000 ms later on the calling thread's looper, so the
                // call must come from a thread with a looper, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lanuchAcitvity(new Intent(getActivity(), LoginActivity.class));
                    }
                }, 1000L);
                return true;
            } else if (entity != null && entity.getErrCode().equalsIgnoreCase("99999")) {
                startErrorDialog(entity.getErrMsg());
            } else if(entity != null){
                showErrorDialog(entity.getErrCode());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same as the single-argument form, except that isShowMessage=false silences the message for
     * non-token errors; token errors 10004, 10005 and 10006 still show a dialog and force login.
     */
    protected boolean resetLogin( BaseResponseEntity entity, boolean isShowMessage) {
        try {
            if (entity != null && ( entity.getErrCode().equalsIgnoreCase("10004") || entity.getErrCode().equalsIgnoreCase("10005") || entity.getErrCode().equalsIgnoreCase("10006"))) {
                showErrorDialog(entity.getErrCode());
                clearAllCookie();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lanuchAcitvity(new Intent(getActivity(), LoginActivity.class));
                    }
                }, 1000L);
                return true;
            } else if (entity != null && entity.getErrCode().equalsIgnoreCase("99999")) {
                if(isShowMessage) {
                    startErrorDialog(entity.getErrMsg());
                }
            } else if (entity != null) {
                if (isShowMessage) {
                    showErrorDialog(entity.getErrCode());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Closes any previous ProgressDialog first so repeated calls never stack two, and hides the
     * keyboard before showing an indeterminate dialog the user can cancel with back.
     */
    public void showProgressDialog(String message) {
        dismissProgressDialog();
        hiddenKeyboard();
        mProgressDialog = ProgressDialog.show(getActivity(), null, message, true);
        mProgressDialog.setCancelable(true);
    }

    /**
     * Leaves mProgressDialog set after dismissing; the next showProgressDialog replaces it.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void makeProgressDialog() {

    }

    /**
     * Copies the stored token into the WebView cookie store. With no stored token it drops session
     * cookies; otherwise it writes "token=<value>" for WebUrlBuilder.getHost(). createInstance has
     * to come before CookieSyncManager.getInstance, which throws IllegalStateException otherwise.
     */
    public void synCookies(Context context){
        if(TextUtils.isEmpty(DataUtils.getCookie(getActivity()))){
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager =  CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }else {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager =  CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(WebUrlBuilder.getHost(), "token="+DataUtils.getCookie(getActivity()));
            CookieSyncManager.getInstance().sync();
        }
    }

    protected boolean isNetConnected() {
        return NetTool.isConntected(getActivity());
    }




    /**
     * addFragemnt and popBackToTop get the manager through here, so overriding this redirects
     * both; popBack calls getFragmentManager directly.
     */
    protected FragmentManager getJFragmentManager() {
        return getFragmentManager();
    }

    protected void finishActivity() {
        getActivity().finish();
    }

    protected boolean verifyToken() {
        // True only when DataUtils holds a non-empty cookie; this is a local check only.
        if (TextUtils.isEmpty(DataUtils.getCookie(getActivity()))){
            return false;
        }
        return true;
    }

    /**
     * Clears the stored token and resets mobile to "" and bpId to "0" before syncing. That order
     * makes synCookies see an empty token and remove session cookies instead of rewriting the old
     * token.
     */
    protected void clearAllCookie() {
        DataUtils.clearCookie(getActivity());
        DataUtils.storeMobile(getActivity(), "");
        DataUtils.storebpId(getActivity(), "0");
        synCookies(getActivity());
    }

    protected QuavalioApplication mApp;
    protected LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

    /**
     * The host must be attached here, because getActivity() backs the Volley queue, the
     * application cast and ToastUtils; setTitle runs last, so subclass titles can use mApp and
     * toastUtils.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(volleyQueue == null) {
        	volleyQueue = Volley.newRequestQueue(getActivity());
        }
        mApp = (QuavalioApplication)getActivity().getApplication();
        toastUtils = new ToastUtils(getActivity());
        setTitle();
    }
    protected RequestQueue volleyQueue;

    protected ActionBar getActionBar() {
        return  ((AppCompatActivity)getActivity()).getSupportActionBar() ;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment's own request queue, so requests still queued on it are not
        // processed.
        volleyQueue.stop();
     }
    /**
     * Fires when a fragment hidden by addFragemnt is shown again by a back-stack pop, putting its
     * title back on the action bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setTitle();
        }
     }
}
