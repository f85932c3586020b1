/*
 * Finishes a logout request for the settings screen, stopping the progress dialog first in every
 * outcome. On error code "0" it clears the stored cookie, shows a confirmation and switches the
 * screen to its logged-out state.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class LogoutCallback implements ResponseListener {

	final SettingActivity activity;

	LogoutCallback(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void onLogoutResponse(CommonResponseEntity commonresponseentity) {
		activity.stopProgressDialog();
		if (commonresponseentity.getErrCode().equalsIgnoreCase("0")) {
			DataUtils.clearCookie(activity);
			activity.startErrorDialog("已退出登录");
			activity.switchLoginState(true);
		} else {
			// A non-zero code is passed to showErrorDialog as it is.
			activity.showErrorDialog(commonresponseentity.getErrCode());
		}
	}

	@Override
	public void onError(JBHError jbhError) {
		activity.stopProgressDialog();
		// Network failures show the numeric error code turned into a string.
		activity.showErrorDialog((new StringBuilder())
				.append(jbhError.getErrorCode()).toString());
	}

	@Override
	public void onResponse(Object response) {
		this.onLogoutResponse((CommonResponseEntity) response);
	}
}
