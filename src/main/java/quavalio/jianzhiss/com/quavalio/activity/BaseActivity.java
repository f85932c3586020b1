/*
 * Serves as the common base for the app's screens, built on a swipe-to-go-back activity. onCreate
 * creates a Volley queue and image loader for each activity and registers the activity with the
 * application. It then runs init (layout, view binding, toolbar), the subclass's initViews, and
 * finally turns on left-edge swipe; onDestroy removes the registration and stops the queue. Server
 * error codes flow through resetLogin and showErrorDialog into startErrorDialog, which drops any
 * held error dialog and starts a BaseErrorTask; a loading dialog is managed separately. Launch and
 * finish helpers pair mirrored slide animations, and each resume requests portrait orientation.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.analytics.stat.StatService;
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

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Subclasses supply getLayoutId and initViews, and onCreate calls both, so the layout is set and
 * views are bound before initViews runs.
 */
public abstract class BaseActivity extends SwipeBackActivity  {
	protected QuavalioApplication application;
	protected LinearLayout mBackImageView;
    protected RequestQueue volleyQueue;
    private static int mBgIndex = 0;
    ToastUtils toastUtils;
    static final int VIBRATE_DURATION = 20;
    private ImageLoader mImageLoader;
	/**
	 * Built lazily by startProgressDialog and reused; it is released only when dismissed while
	 * showing.
	 */
	public LoadingDialog progressDialog = null;
	/**
	 * Null while no error dialog is held; stopErrorDialog resets it so the next executeErrorDialog
	 * builds a fresh dialog with the new heading.
	 */
	private MessageDialog errorDialog = null;
	
    private int[] mBgColors;
    public LinearLayout titleLayout;
    protected TextView toolBarTextView;
    protected RelativeLayout mToolBar;
    protected ImageView navIcon;
    private SwipeBackLayout mSwipeBackLayout;
    private ViewGroup headerView;
    
    private String mKeyTrackingMode;
    
	/**
	 * Heading, centering and cancelability are applied only when the dialog is created; if one is
	 * already held it is shown again unchanged, keeping its earlier heading.
	 */
	final void executeErrorDialog(String heading) {
		 if (errorDialog == null) {
            errorDialog = MessageDialog.create(this);
            WindowManager.LayoutParams attributes = errorDialog.getWindow().getAttributes();
            errorDialog.getWindow().setGravity(Gravity.CENTER);
            errorDialog.getWindow().setAttributes(attributes);
            errorDialog.setHeading(heading);
            errorDialog.setCancelable(true);
        }
        errorDialog.show();
	}

	   /**
	    * A null binder does nothing.
	    */
	   private void HideSoftInput(IBinder binder) {
	        if (binder != null) {
	            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	    
	    // 触摸点是否落在输入框之外
	    private boolean isHideInput(View view, MotionEvent event) {
	        boolean result = false;
	        // Returns true only for an EditText touched outside its bounds; a null view or any
	        // other view type gives false.
	        if (view != null && (view instanceof EditText)) {
	            int[] l = new int[] {0,0};
	            view.getLocationInWindow(l);
	            int left = l[0];
	            int top = l[1];
	            int bottom = top + view.getHeight();
	            int right = left + view.getWidth();
	            // The bounds are exclusive: with the field at left 100, top 200, width 300 and
	            // height 50, a touch at x 250, y 225 is inside (false), while x exactly 100 counts
	            // as outside (true).
	            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
	                result = false;				        
	            } else {
	                result = true;
	            }
	        }
	        return result;
	    }
	    /**
	     * The pattern {0, duration} waits 0 ms, then vibrates for duration ms; repeat index -1
	     * plays the pattern once.
	     */
	    final void vibrate(long duration) {
	        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{
	                0, duration
	        }, -1);
	    }
	  
	    /**
	     * Adds into R.id.fragment_content with no back-stack entry; commitAllowingStateLoss lets
	     * this run even after state is saved, but the add can then be lost if the activity is
	     * restored from that state.
	     */
	    protected void addRootFragment(Fragment fragment, String tag){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.fragment_content, fragment, tag);
			ft.commitAllowingStateLoss();
		}
	/**
	 * 调用webViewActivity
	 */
	protected void callWebviewActivity(String url) {
		// TextUtils.isEmpty treats both null and "" as empty, so either one shows the toast
		// instead of opening a page.
		if (TextUtils.isEmpty(url)) {
			showToast("未找到url地址");
		} else {
			Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
			intent.putExtra("url", url);

			// Plain startActivity, so the slide animation that lanuchAcitvity adds is not applied
			// here.
			startActivity(intent);
		}
	}

	/**
	 * 清除所有cookie
	 */
	protected void clearAllCookie() {
		// Besides the cookie, the stored mobile is blanked and bpId is set to "0"; verifyToken
		// reads the cookie back through DataUtils.getCookie.
		DataUtils.clearCookie(getApplicationContext());
		DataUtils.storeMobile(getApplicationContext(), "");
		DataUtils.storebpId(getApplicationContext(), "0");
	}

	// 关闭当前界面
	protected void finishActivity() {
		finish();
		// The slide pair is the mirror of the one in lanuchAcitvity, so closing reverses the
		// opening motion.
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	/**
	 * 关闭所有打开的activity
	 */
	public void finishAll() {
		// Other activities are finished first through the application's registry, then this one;
		// any Exception thrown along the way is discarded.
		try {
			application.finishOtherActivities(this);
			finish();
		} catch (Exception e) {

		}
	}

	/**
	 * 页面的布局ID，为0时不设置布局
	 */
	protected abstract int getLayoutId();

	/**
	 * Reads the default display metrics of the given activity, logs width, height, density and
	 * densityDpi, and returns only the density scale factor.
	 */
	protected float getScreenDensity(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		Udebug.i("手机width=" + screenWidth + ",height=" + screenHeight + ",density=" + density + ",densityDpi="
				+ densityDpi);
		return density;
	}

	/**
	 * Returns the display height in pixels from the default display's metrics.
	 */
	protected int getScreenHeight(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}

	/**
	 * 页面的控件初始化
	 */
	protected void init() {
		// A layout ID of 0 skips setContentView, so the content view must already hold the toolbar
		// views looked up below, because each one is dereferenced without a null check.
		if(getLayoutId() != 0) {
			setContentView(getLayoutId());
		}
		// Binding runs before the toolbar lookups and fails if a required @Bind view, such as
		// those declared in BaseListActivity, is missing from the layout.
		ButterKnife.bind(this);
		mToolBar = (RelativeLayout) findViewById(R.id.toolbar);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title_area);
		toolBarTextView = (TextView) findViewById(R.id.title);
		toolBarTextView.setTypeface(Typeface.SANS_SERIF);
		// getTitle returns the activity's label, which the toolbar shows until a subclass changes
		// it.
		toolBarTextView.setText(getTitle());
		mBackImageView = (LinearLayout)findViewById(R.id.tv_back);
		navIcon = (ImageView) findViewById(R.id.iv_back);
		navIcon.setImageResource(R.drawable.selector_sumbit_view);
		mBackImageView.setOnClickListener(new BaseFinishClickListener(this));
	}

	/**
	 * 页面对应的控件初始化
	 */
	protected abstract void initViews();

	/**
	 * 是否联网
	 * 
	 * @return
	 */
	protected boolean isNetConnected() {
		return NetTool.isConntected(getApplicationContext());
	}

	// 启动Activity
	protected void lanuchAcitvity(Intent intent) {
		startActivity(intent);
		// finishActivity plays the mirror pair, from the left in and to the right out.
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

	// 启动带返回结果的Activity
	protected void lanuchActivityForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

	@Override
	public void onBackPressed() {
		// Routes the back key through finishActivity so it gets the slide-out animation instead of
		// the default transition.
		finishActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    // The field is always null on a new instance, so each activity builds its own queue;
	    // onDestroy stops it.
	    if (volleyQueue ==null) {
	    	volleyQueue = Volley.newRequestQueue(getApplicationContext());  
	    }
		// Registration here is paired with removeActivity in onDestroy; finishAll works through
		// this same application object.
		application = ((QuavalioApplication) getApplication());
		application.addActivity(BaseActivity.this);

		LruImageCache lruImageCache = LruImageCache.instance();
		// The image loader must be built after the queue, since it is constructed with it.
		mImageLoader = new ImageLoader(this.volleyQueue, lruImageCache);

		// init sets the layout and binds views before initViews, so subclasses can use bound views
		// there.
		this.init();
		toastUtils = new ToastUtils(this);
		initViews();

		mSwipeBackLayout = getSwipeBackLayout();
		// Only the left edge starts a swipe-back gesture.
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		mSwipeBackLayout.addSwipeListener(new BaseSwipeListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// Both dialogs are dismissed and the activity is unregistered before the queue's
		// dispatchers are stopped; onCreate always assigns volleyQueue, so it is set here.
		super.onDestroy();
		stopErrorDialog();
		stopProgressDialog();
		application.removeActivity(BaseActivity.this);
		volleyQueue.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with StatService.onResume in onResume.
		StatService.onPause(this);

	}

	@Override
	protected void onResume() {
		// Portrait is requested again on each resume, before super.onResume, whenever another
		// orientation is in effect.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		StatService.onResume(this);
		super.onResume();

	}

	// 登录失效类错误码时清除登录信息，稍后交给BaseLoginRunnable处理
	protected boolean resetLogin(BaseResponseEntity baseHttpResponse) {
		// A null response returns false and shows nothing. For 10004, 10005, 10006 or 10000 the
		// code's dialog is shown, login data is cleared, a BaseLoginRunnable is posted 1000 ms
		// later, and true is returned; for example "10006" shows common_token_timeout. "10000" has
		// no case in showErrorDialog and gets the generic retry message. "99999" shows the
		// server's own errMsg, and every other code goes through showErrorDialog and returns
		// false.
		boolean resetLogin =false;
		if (baseHttpResponse != null) {
			if (baseHttpResponse.getErrCode().equalsIgnoreCase("10004")
					||baseHttpResponse.getErrCode().equalsIgnoreCase("10005")
					||baseHttpResponse.getErrCode().equalsIgnoreCase("10006")
					||baseHttpResponse.getErrCode().equalsIgnoreCase("10000")
					) {
				showErrorDialog(baseHttpResponse.getErrCode());
				clearAllCookie();				
				// new Handler() binds to the calling thread's looper, so resetLogin must run on a
				// thread that has one, such as the main thread.
				new Handler().postDelayed(new BaseLoginRunnable(this), 1000);
				resetLogin = true;
			}else if (baseHttpResponse.getErrCode().equalsIgnoreCase("99999")) {
				startErrorDialog(baseHttpResponse.getErrMsg());
			}else {
				showErrorDialog(baseHttpResponse.getErrCode());
			}
		}
		return resetLogin;
	}

	
    @Override 
    public void setContentView(View view) {
    	super.setContentView(view);
    }

	/**
	 * Any non-empty stored cookie counts as a token; its content is not checked.
	 */
	protected boolean verifyToken() {
		String token = DataUtils.getCookie(BaseActivity.this);
		if (TextUtils.isEmpty(token)) {
			return false;
		} else {
			return true;
		}

	}

	
	/**
	 * Some codes share a message: 10101 and 10308 both use common_pwd_is_invalid, and 10306 and
	 * 10310 both use common_device_exceed_limit. Codes not listed fall through to the generic
	 * retry message.
	 */
	protected void showErrorDialog(String errCode) {
		switch (errCode) {
			case "99999":
				startErrorDialog(getString(R.string.common_error_emergency));
				break;
			case "10157":
				startErrorDialog("名称已存在");
				break;
			case "10175":
				startErrorDialog("名称已经被推荐");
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
				break;
		}
	}
    
    protected  void showErrorDialog() {
    	startErrorDialog("系统错误，请重试");
    }
    
    /**
     * Each overload first drops any held error dialog, then starts a new BaseErrorTask with this
     * activity passed twice, the message, and a single argument of 4000.
     */
    protected void startErrorDialog(String message) {
    	stopErrorDialog();
        errFrameTask = new BaseErrorTask(this, this, message);
        errFrameTask.execute(new Integer[] {
            Integer.valueOf(4000)
        });
    }
    
    /**
     * Overwritten on each startErrorDialog call; the earlier task is not cancelled here.
     */
    BaseErrorTask errFrameTask;
    
    protected  void startErrorDialog(String errorInfo, String messageComplte, boolean isSuccess) {
    	stopErrorDialog();
        errFrameTask = new BaseErrorTask(this, this, errorInfo);
        errFrameTask.execute(new Integer[] {
            Integer.valueOf(4000)
        });
        // stopErrorDialog has just set errorDialog to null, so the heading, message and icon below
        // are applied only if starting the task has already assigned a new dialog.
        if (errorDialog != null) {
        	errorDialog.setHeadingAndMessage(errorInfo,messageComplte);
        }
        if (isSuccess&&errorDialog!=null) {
        	errorDialog.showIcon();
        }
    }
    protected  void startErrorDialog(String errorInfo, boolean isSuccess) {
    	stopErrorDialog();
        errFrameTask = new BaseErrorTask(this, this, errorInfo);
        errFrameTask.execute(new Integer[] {
            Integer.valueOf(4000)
        });
        // As in the three-argument overload, the icon shows only if a dialog exists again once the
        // task has started.
        if (isSuccess&&errorDialog!=null) {
        	errorDialog.showIcon();
        }
    }

    protected void startProgressDialog() {
        // Built once and reused; the centering and the waiting message are set only on creation.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(this);
            WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setAttributes(attributes);
            progressDialog.setMessage("请稍后...");
        }
        progressDialog.show();
    }

    /**
     * Setting the field to null after dismissing makes the next executeErrorDialog build a new
     * dialog instead of showing this one again.
     */
    protected void stopErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    protected void stopProgressDialog() {
        // Only a showing dialog is dismissed and released; one that exists but is hidden stays for
        // startProgressDialog to show again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showToast(int resId) {
        // toastUtils is assigned in onCreate after init, so these helpers work from initViews
        // onward but not during init.
        toastUtils.toast(resId);
    }

    protected void showToast(String message) {
        toastUtils.toast(message);
    }
}
