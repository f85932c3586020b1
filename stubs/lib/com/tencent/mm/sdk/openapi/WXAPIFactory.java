// Stand-in for the WeChat SDK (the WeChat app cannot run here): hands out an IWXAPI that plays the
// installed WeChat app. It records each request sent to it in SENT_REQUESTS and the registered app
// ids in REGISTERED_APP_IDS; handleIntent answers with the result code found in the intent's
// EXTRA_ERR_CODE extra.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final List<BaseReq> SENT_REQUESTS = Collections.synchronizedList(new ArrayList<BaseReq>());
    public static final List<String> REGISTERED_APP_IDS = Collections.synchronizedList(new ArrayList<String>());

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new InstalledApp();
    }

    private static class InstalledApp implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            REGISTERED_APP_IDS.add(appId);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here, unlike the SDK, which checks the device for WeChat.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Never checks the request, whereas the SDK's sendReq returns false when its checkArgs
            // fails.
            SENT_REQUESTS.add(req);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
