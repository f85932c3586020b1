/*
 * Handles the change-password reply. On code "0" it shows a success message, opens LoginActivity
 * and finishes this screen. Other codes go to resetLogin, and transport errors show their code.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class ModifyPwdResponseCallback implements ResponseListener {
    final ModifyPwdActivity activity;

    ModifyPwdResponseCallback(ModifyPwdActivity modifypwdactivity) {
        activity = modifypwdactivity;
    }

    public void handleModifyResponse(CommonResponseEntity commonresponseentity) {
        activity.stopProgressDialog();
        String code = commonresponseentity.getErrCode();
        if(code.equalsIgnoreCase("0")) {
            activity.startErrorDialog("密码修改成功,请重新登录");
            activity.lanuchAcitvity(new Intent(activity, LoginActivity.class));
            activity.finishActivity();
        } else {
            activity.resetLogin(commonresponseentity);
        }
    }

    @Override
    public void onError(JBHError jbherror) {
        activity.stopProgressDialog();
        // getErrorCode is appended to an empty string so that showErrorDialog receives its text
        // form.
        activity.showErrorDialog((new StringBuilder()).append("").append(jbherror.getErrorCode()).toString());
    }

    @Override
    public void onResponse(Object obj) {
        // A reply of another type would throw ClassCastException at this cast.
        handleModifyResponse((CommonResponseEntity)obj);
    }
}
