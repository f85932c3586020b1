/*
 * Completes the SMS verification code request for sign-up, stopping the progress dialog. Code "0"
 * shows forgetpwd_code_hasSend, and other codes go to showErrorDialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.response.GetShortMsgCodeResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class VerifyCodeCallback implements ResponseListener {

	final SigupActivity activity;

	VerifyCodeCallback(SigupActivity siguoactivity) {
		activity = siguoactivity;
	}

	public void onShortMsgCodeResponse(
			GetShortMsgCodeResponse getshortmsgcoderesponse) {
		activity.stopProgressDialog();
		if (getshortmsgcoderesponse.getErrCode()
				.equalsIgnoreCase("0")) {
			activity.startErrorDialog(activity
					.getString(R.string.forgetpwd_code_hasSend));
		} else {
			activity.showErrorDialog(getshortmsgcoderesponse
					.getErrCode());
		}
	}

	@Override
	public void onError(JBHError jbhError) {
		// Only this network-error path re-enables the get-code button; the response path leaves
		// its state unchanged.
		activity.sigupGetVerifyCode.setEnabled(true);
		activity.stopProgressDialog();
		// The numeric error code is shown as a string.
		activity.showErrorDialog((new StringBuilder())
				.append(jbhError.getErrorCode()).toString());
	}

	@Override
	public void onResponse(Object response) {
		this.onShortMsgCodeResponse((GetShortMsgCodeResponse) response);
	}
}
