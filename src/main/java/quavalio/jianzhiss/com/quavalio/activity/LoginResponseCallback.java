/*
 * Handles the login reply. On code "0" it sets WebUrlBuilder.debugEnabled, stores the returned
 * token and the typed user name as mobile, syncs cookies, sets result 10011 and finishes. Other
 * codes are shown as an error, and onError shows the transport error code.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.response.LoginResponse;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class LoginResponseCallback implements ResponseListener {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void handleLoginResponse(LoginResponse loginresponse) {
        activity.stopProgressDialog();
        String code = loginresponse.getErrCode();
        // Any exception here, such as a null code or null data object, only shows a data error
        // message; the progress dialog was already closed above.
        try {
            if(code.equalsIgnoreCase("0")) {
                WebUrlBuilder.debugEnabled=true;
                activity.startErrorDialog("登录成功");
                DataUtils.storeCookie(activity, loginresponse.getData().getToken());
                DataUtils.storeMobile(activity, activity.loginUserNameEt.getText().toString());
                activity.synCookies(activity);
                // 10011 is the result code the starting screen receives from this one on success.
                activity.setResult(10011);
                activity.finishActivity();
            } else {
                activity.showErrorDialog(code);
            }
        } catch (Exception e) {
            activity.startErrorDialog("数据返回错误"); }

    }

    @Override
    public void onError(JBHError jbherror) {

        activity.stopProgressDialog();
        activity.showErrorDialog((new StringBuilder()).append("").append(jbherror.getErrorCode()).toString());
    }

    @Override
    public void onResponse(Object obj) {

        handleLoginResponse((LoginResponse)obj);
    }
}
