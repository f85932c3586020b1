/*
 * Handles the password reset reply. Code "0" shows a success message, clears the stored cookie,
 * opens LoginActivity and finishes the screen. Other codes go to resetLogin, and transport errors
 * show their code as text.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class ForgetPwdResetCallback implements ResponseListener {
    final ForgetPwdActivity activity;

    ForgetPwdResetCallback(ForgetPwdActivity forgetpwdactivity) {
        activity = forgetpwdactivity;
    }

    public void handleResetResponse(CommonResponseEntity commonresponseentity) {
        activity.stopProgressDialog();
        String code = commonresponseentity.getErrCode();
        if(code.equalsIgnoreCase("0")) {
            activity.startErrorDialog("密码重置成功,请重新登录");
            // Cleared before the login screen opens, so the token stored at login is gone.
            DataUtils.clearCookie(activity);
            activity.lanuchAcitvity(new Intent(activity, LoginActivity.class));
            activity.finishActivity();
        } else {
            activity.resetLogin(commonresponseentity);
        }
    }

    @Override
    public void onError(JBHError jbherror) {
        activity.stopProgressDialog();
        activity.showErrorDialog((new StringBuilder()).append("").append(jbherror.getErrorCode()).toString());
    }

    @Override
    public void onResponse(Object obj) {
        // The raw reply is cast to CommonResponseEntity; a reply of another type would throw
        // ClassCastException here.
        handleResetResponse((CommonResponseEntity)obj);
    }
}
