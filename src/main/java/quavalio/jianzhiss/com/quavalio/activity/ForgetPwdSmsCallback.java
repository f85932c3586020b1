/*
 * Handles the reply to a request for an SMS verification code. On code "0" it shows the
 * sent-to-phone message; otherwise it re-enables the get-code button and passes the reply to
 * resetLogin.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.response.GetShortMsgCodeResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class ForgetPwdSmsCallback implements ResponseListener {
    final ForgetPwdActivity activity;

    ForgetPwdSmsCallback(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    public void handleSmsResponse(GetShortMsgCodeResponse getshortmsgcoderesponse) {

        activity.stopProgressDialog();
        String code = getshortmsgcoderesponse.getErrCode();
        if(code.equalsIgnoreCase("0")) {
            activity.startErrorDialog(activity.getString(R.string.error_verycode_to_phone));
        } else {
            // The get-code button is re-enabled on failure, here and in onError, so the user can
            // request again; on success it stays as the caller left it.
            activity.sigupGetVerifyCode.setEnabled(true);
            activity.resetLogin(getshortmsgcoderesponse);
            return;
        }
    }

    @Override
    public void onError(JBHError jbherror) {
        activity.sigupGetVerifyCode.setEnabled(true);
        activity.stopProgressDialog();
        activity.showErrorDialog((new StringBuilder()).append("").append(jbherror.getErrorCode()).toString());
    }

    @Override
    public void onResponse(Object obj) {
        handleSmsResponse((GetShortMsgCodeResponse)obj);
    }
}
