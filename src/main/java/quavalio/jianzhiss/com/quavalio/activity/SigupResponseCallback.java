/*
 * Completes the sign-up request, stopping the progress dialog first. Code "0" stores the returned
 * token as the cookie, stores the mobile field's text, shows a confirmation and finishes the
 * activity. Other codes go to showErrorDialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.SignInResponse;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SigupResponseCallback implements ResponseListener {

	final SigupActivity activity;

	SigupResponseCallback(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onSignInResponse(SignInResponse signinresponse) {
		activity.stopProgressDialog();
		String code = signinresponse.getErrCode();
		if (code.equalsIgnoreCase("0")) {
			// getData() is read only on this success path.
			DataUtils.storeCookie(activity, signinresponse.getData().getToken());
			DataUtils.storeMobile(activity,
					activity.getEditStr(activity.sigupMobileInput));
			activity.startErrorDialog("注册成功");
			activity.finishActivity();
		} else {
			activity.showErrorDialog(code);
		}
	}

	@Override
	public void onError(JBHError jbhError) {
		activity.stopProgressDialog();
		// Network errors show the error dialog with no arguments, so the error code is not
		// displayed.
		activity.showErrorDialog();
	}

	@Override
	public void onResponse(Object response) {
		this.onSignInResponse((SignInResponse) response);
	}
}
