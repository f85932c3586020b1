/*
 * Handles the config reply for MyBPActivity. On code "0" it serialises the reply's data with Gson,
 * stores that JSON through DataUtils.storeConfigBean and only then calls getBpIdHttp. Other codes
 * go to resetLogin, and errors just close the progress dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class MyBPConfigCallback implements ResponseListener {
    final MyBPActivity activity;

    MyBPConfigCallback(MyBPActivity mybpactivity) {
        activity = mybpactivity;
    }

    public void handleConfigResponse(GetConfigResp getconfigresp) {

        activity.stopProgressDialog();
        String code = getconfigresp.getErrCode();
        if(code.equalsIgnoreCase("0")) {
            String configJson = (new Gson().toJson(getconfigresp.getData()));
            DataUtils.storeConfigBean(activity.getApplicationContext(), configJson);
            // Called after the config is stored, so getBpIdHttp runs with it already saved; it is
            // not called on failure.
            activity.getBpIdHttp();
        } else {
            activity.resetLogin(getconfigresp);
            return;
        }
    }

    @Override
    public void onError(JBHError jbherror) {
        activity.stopProgressDialog();
    }

    @Override
    public void onResponse(Object obj) {
        handleConfigResponse((GetConfigResp)obj);
    }
}
