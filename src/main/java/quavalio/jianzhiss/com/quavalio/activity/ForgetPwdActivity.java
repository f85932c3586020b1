/*
 * Lets a user reset a password by phone: they request an SMS code, then submit the phone, the code
 * and a new password. initViews hooks both clickable views to onClick, gives each input its own
 * focus listener built with this activity, and creates the countdown timer; onClick routes to
 * getVerifyCode or getBackPwd. Each of those checks fields in a fixed order, writes a message into
 * the matching error label and stops at the first failure. It then checks the network before
 * sending a request through ApiService with volleyQueue and a callback object given this activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.request.GetBackPasswdReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetShortMsgCodeReq;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.JZMessageDigestUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.TimeCountListener;
import quavalio.jianzhiss.com.quavalio.utils.Utils;
import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class ForgetPwdActivity extends UserInputActivity implements View.OnClickListener {

    @Bind(R.id.sigup_mobile_input)
    EditText sigupMobileInput;
    @Bind(R.id.sigup_verify_coded_input)
    EditText sigupVerifyCodedInput;
    @Bind(R.id.sigup_get_verify_code)
    TextView sigupGetVerifyCode;
    @Bind(R.id.sigup_pwd_input)
    EditText sigupPwdInput;
    @Bind(R.id.sigup_confirm_pwd_input)
    EditText sigupConfirmPwdInput;
    @Bind(R.id.sigup_sigup_btn)
    TextView sigupSigupBtn;
    @Bind(R.id.reg_mobile_error)
    TextView regMobileError;
    @Bind(R.id.reg_pwd_error)
    TextView regPwdError;
    @Bind(R.id.reg_rep_pwd_error)
    TextView regRepPwdError;
    @Bind(R.id.reg_verifycode_error)
    TextView regVerifycodeError;

    //输入框状态
    boolean mobileInputState = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    private TimeCountListener timer;

    private boolean canClick;

    /**
     * 120秒的时间倒计时
     */
    private void initTime() {
        // The arguments are 120 * 1000 = 120000 and 1000, the 120-second span in 1000 ms steps.
        // The timer is handed sigupGetVerifyCode, the same view that getVerifyCode disables.
        timer = new TimeCountListener(sigupGetVerifyCode, 120 * 1000, 1000);
    }


    private void validateEditexts() {
        sigupMobileInput.setOnFocusChangeListener(new ForgetPwdMobileFocusListener(this));
        sigupVerifyCodedInput.setOnFocusChangeListener(new ForgetPwdVerifyCodeFocusListener(this));
        sigupPwdInput.setOnFocusChangeListener(new ForgetPwdPwdFocusListener(this));
        sigupConfirmPwdInput.setOnFocusChangeListener(new ForgetPwdRepPwdFocusListener(this));
    }


    /**
     * Checks run in the order mobile, code, password, confirmation, network, and the first failure
     * returns before any request. For example, a valid phone with an empty code sets only
     * regVerifycodeError. The password must pass three checks in turn: it must be non-empty,
     * verifyPwdLength must return false and Utils.isLetterDigit must return true; each failure
     * reports pwd_error.
     */
    public void getBackPwd() {
        if (verifyEmpty(sigupMobileInput)) {
            regMobileError.setText(getString(R.string.mobile_error));
            return;
        }
        if (!ValidateUtils.isMobileNO(sigupMobileInput.getText().toString().trim())) {
            regMobileError.setText(getString(R.string.mobile_error));
            return;
        }
        if (verifyEmpty(sigupVerifyCodedInput)) {
            regVerifycodeError.setText(getString(R.string.no_verifycode_error));
            return;
        }

        if (verifyEmpty(sigupPwdInput)) {
            regPwdError.setText(getString(R.string.pwd_error));
            return;
        }
        if (verifyPwdLength(sigupPwdInput)) {
            regPwdError.setText(getString(R.string.pwd_error));
            return;
        }

        if (!Utils.isLetterDigit(sigupPwdInput.getText().toString().trim())) {
            regPwdError.setText(getString(R.string.pwd_error));
            return;
        }

        if (verifyEmpty(sigupConfirmPwdInput)) {
            regRepPwdError.setText(getString(R.string.pwd_again));
            return;
        }

        // A true result from verifyPwd for the two password fields counts as a failure and is
        // shown under the confirmation field.
        if (verifyPwd(sigupPwdInput, sigupConfirmPwdInput)) {
            regRepPwdError.setText(getString(R.string.pwd_again));
            return;
        }

        if (!NetTool.isConntected(this)) {
            startErrorDialog("未连接网络");
            return;
        }
        // The constructor order is mobile, new password, verification code; the progress dialog
        // opens just before the request is sent.
        GetBackPasswdReq req = new GetBackPasswdReq(
                getEditStr(sigupMobileInput), getEditStr(sigupPwdInput), getEditStr(sigupVerifyCodedInput));
        startProgressDialog();
        ApiService.getInstance().getBackPassword(this, null, volleyQueue, req, new ForgetPwdResetCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_forget_pwd, menu);
        return true;
    }


    /**
     * Only the phone number is checked here, and the same mobile_error label covers both an empty
     * and a malformed number.
     */
    public void getVerifyCode() {
        if (verifyEmpty(sigupMobileInput)) {
            regMobileError.setText(getString(R.string.mobile_error));
            return;
        }
        if (!ValidateUtils.isMobileNO(sigupMobileInput.getText().toString().trim())) {
            regMobileError.setText(getString(R.string.mobile_error));
            return;
        }
        if (!NetTool.isConntected(this)) {
            startErrorDialog("未连接网络");
            return;
        }
        GetShortMsgCodeReq getShortMsgCodeReq = new GetShortMsgCodeReq();
        getShortMsgCodeReq.setType(2);
        getShortMsgCodeReq.setPhone(getEditStr(sigupMobileInput));
        // The ticket is the SHA-1 of a constant prefix, the entered phone and DeviceInfo.t(),
        // joined in that order, so changing any part or the order changes the value sent.
        getShortMsgCodeReq.setTicket(JZMessageDigestUtils.sha1("TICKET_SALT_PLACEHOLDER" + getEditStr(sigupMobileInput) + DeviceInfo.t()));
        // Disabling the button before the request means a second tap cannot reach onClick until
        // the button is enabled again. timer is only non-null once initViews has run.
        sigupGetVerifyCode.setEnabled(false);
        timer.start();
        ApiService.getInstance().requestShortMessageCode(this, volleyQueue, getShortMsgCodeReq, new ForgetPwdSmsCallback(this));
    }


    @Override
    protected void initViews() {
        super.initViews();
        sigupSigupBtn.setOnClickListener(this);
        sigupGetVerifyCode.setOnClickListener(this);
        validateEditexts();
        initTime();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // action_settings is consumed with no action; home calls finishActivity and then still
        // passes the item to super.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initViews are handled; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.sigup_get_verify_code:
                getVerifyCode();
                break;
            case R.id.sigup_sigup_btn:
                getBackPwd();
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
}
