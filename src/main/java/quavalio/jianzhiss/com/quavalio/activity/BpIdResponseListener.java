/*
 * Handles the reply to a bp id request for MyBPActivity. A usable id is stored and the modify step
 * starts. Error code 10003 clears all cookies, shows an error, and opens the login page one second
 * later. Any other outcome resets the login with the reply.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Handler;
import android.text.TextUtils;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetBpIdResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class BpIdResponseListener implements ResponseListener{

	final MyBPActivity activity;

	BpIdResponseListener(MyBPActivity activity) {
		this.activity = activity;
	}

	public void handleBpIdResponse(GetBpIdResp resp) {
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			String bpid = resp.getData();
			// An id of "0" counts as unusable, like an empty one; it is also the value that
			// onError stores.
			if (!TextUtils.isEmpty(bpid)&&!bpid.equalsIgnoreCase("0")) {
				Udebug.i("<<<<<<<<<<<<<<<<bpid=" + bpid);
				DataUtils.storebpId(activity.getApplicationContext(), bpid);
				activity.startBPModify();
			} else {
				//get bpid error
				activity.resetLogin(resp);
			}
		} else if (resp.getErrCode().equalsIgnoreCase("10003")) {
			activity.clearAllCookie();
			activity.startErrorDialog(activity.getString(R.string.lcak_cookie));
			Handler mHandler = new Handler();
			// The one-second delay keeps the error dialog visible before LoginRedirectTask
			// switches to the login page.
			mHandler.postDelayed(new LoginRedirectTask(this), 1000);

		} else {
			//reset login
			activity.resetLogin(resp);
		}

	}

	@Override
	public void onError(JBHError err) {
		// A failed request leaves "0" as the stored bp id.
		DataUtils.storebpId(activity.getApplicationContext(), "0");
	}

	@Override
	public void onResponse(Object obj) {
		handleBpIdResponse((GetBpIdResp)obj);
	}
}
