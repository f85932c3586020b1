/*
 * Handles the config request result for the splash screen: on error code "0" the response data is
 * turned back into JSON with Gson and stored through DataUtils.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class ConfigCallback implements ResponseListener {

	final SplashActivity activity;

	ConfigCallback(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	public void onConfigResponse(GetConfigResp getconfigresp) {
		// Any other code, and any network error, leaves the stored config as it was.
		if (getconfigresp.getErrCode().equalsIgnoreCase("0"))
			DataUtils.storeConfigBean(activity.getApplicationContext(),
					(new Gson()).toJson(getconfigresp.getData()));
	}

	@Override
	public void onError(JBHError jbhError) {

	}

	@Override
	public void onResponse(Object response) {
		this.onConfigResponse((GetConfigResp) response);
	}
}
