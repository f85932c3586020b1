package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.request.GetShortMsgCodeReq;
import quavalio.jianzhiss.com.quavalio.entity.request.SignInRequest;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.JZMessageDigestUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.TimeCountListener;
import quavalio.jianzhiss.com.quavalio.utils.Utils;
import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * Sign-up screen: phone, SMS code, password, its repeat and email. The fields are checked on the
 * device, the email last on a thread, then one sign-up request is sent.
 */
public class SigupActivity extends UserInputActivity implements View.OnClickListener {

    EditText sigupMobileInput;
    EditText sigupVerifyCodedInput;
    TextView sigupGetVerifyCode;
    EditText sigupPwdInput;
    EditText sigupConfirmPwdInput;
    EditText sigupEmailInput;
    TextView sigupSigupBtn;
    TextView regMobileError;
    TextView regPwdError;
    TextView regRepPwdError;
    TextView regVerifycodeError;
    TextView regEmailError;

    //输入框状态
    boolean mobileInputState = true;

    private TimeCountListener timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void initViews() {
        super.initViews();
        sigupMobileInput = (EditText) findViewById(R.id.sigup_mobile_input);
        sigupVerifyCodedInput = (EditText) findViewById(R.id.sigup_verify_coded_input);
        sigupGetVerifyCode = (TextView) findViewById(R.id.sigup_get_verify_code);
        sigupPwdInput = (EditText) findViewById(R.id.sigup_pwd_input);
        sigupConfirmPwdInput = (EditText) findViewById(R.id.sigup_confirm_pwd_input);
        sigupEmailInput = (EditText) findViewById(R.id.sigup_email_input);
        sigupSigupBtn = (TextView) findViewById(R.id.sigup_sigup_btn);
        regMobileError = (TextView) findViewById(R.id.reg_mobile_error);
        regPwdError = (TextView) findViewById(R.id.reg_pwd_error);
        regRepPwdError = (TextView) findViewById(R.id.reg_rep_pwd_error);
        regVerifycodeError = (TextView) findViewById(R.id.reg_verifycode_error);
        regEmailError = (TextView) findViewById(R.id.reg_email_error);

        sigupSigupBtn.setOnClickListener(this);
        sigupGetVerifyCode.setOnClickListener(this);
        sigupMobileInput.setOnFocusChangeListener(new MobileFocusListener(this));
        sigupVerifyCodedInput.setOnFocusChangeListener(new VerifyCodeFocusListener(this));
        sigupPwdInput.setOnFocusChangeListener(new PwdFocusListener(this));
        sigupConfirmPwdInput.setOnFocusChangeListener(new RepPwdFocusListener(this));
        sigupEmailInput.setOnFocusChangeListener(new SigupEmailFocusListener(this));
        // 120秒的时间倒计时
        timer = new TimeCountListener(sigupGetVerifyCode, 120 * 1000, 1000);
    }

    /**
     * Needs only a valid phone number. Type 1 asks for a sign-up code.
     */
    public void getVerifyCode() {
        if (verifyEmpty(sigupMobileInput) || !ValidateUtils.isMobileNO(getEditStr(sigupMobileInput))) {
            regMobileError.setText(getString(R.string.reg_mobile_not_correct));
            return;
        }
        if (!NetTool.isConntected(this)) {
            startErrorDialog("未连接网络");
            return;
        }
        GetShortMsgCodeReq getShortMsgCodeReq = new GetShortMsgCodeReq();
        getShortMsgCodeReq.setType(1);
        getShortMsgCodeReq.setPhone(getEditStr(sigupMobileInput));
        getShortMsgCodeReq.setTicket(JZMessageDigestUtils.sha1("TICKET_SALT_PLACEHOLDER" + getEditStr(sigupMobileInput) + DeviceInfo.t()));
        sigupGetVerifyCode.setEnabled(false);
        timer.start();
        ApiService.getInstance().requestShortMessageCode(this, volleyQueue, getShortMsgCodeReq, new VerifyCodeCallback(this));
    }

    /**
     * Checks run in field order and stop at the first failure. The email is checked last, on a
     * thread, by SigupEmailCheckTask, which sends the request when it passes.
     */
    public void sigup() {
        if (verifyEmpty(sigupMobileInput) || !ValidateUtils.isMobileNO(getEditStr(sigupMobileInput))) {
            regMobileError.setText(getString(R.string.reg_mobile_not_correct));
            return;
        }
        if (verifyEmpty(sigupVerifyCodedInput)) {
            regVerifycodeError.setText(getString(R.string.forgetpwd_code_tip));
            return;
        }
        if (verifyEmpty(sigupPwdInput) || verifyPwdLength(sigupPwdInput)
                || !Utils.isLetterDigit(getEditStr(sigupPwdInput))) {
            regPwdError.setText(getString(R.string.forgetpwd_pwd_not_correct));
            return;
        }
        if (verifyEmpty(sigupConfirmPwdInput) || verifyPwd(sigupPwdInput, sigupConfirmPwdInput)) {
            regRepPwdError.setText(getString(R.string.reg_pwd_no_same));
            return;
        }
        if (!NetTool.isConntected(this)) {
            startErrorDialog("未连接网络");
            return;
        }
        startProgressDialog();
        new Thread(new SigupEmailCheckTask(this)).start();
    }

    /**
     * Arguments go in as phone, password, code, then email.
     */
    void httpSigup() {
        SignInRequest req = new SignInRequest(getEditStr(sigupMobileInput), getEditStr(sigupPwdInput),
                getEditStr(sigupVerifyCodedInput), getEditStr(sigupEmailInput));
        ApiService.getInstance().signIn(this, volleyQueue, req, new SigupResponseCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sigup_get_verify_code:
                getVerifyCode();
                break;
            case R.id.sigup_sigup_btn:
                sigup();
                break;
        }
    }
}
