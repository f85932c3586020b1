/*
 * Runs on the thread started by the email focus listener. When the trimmed email fails
 * ValidateUtils.isEmail, the error text is posted back to the UI thread.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.utils.ValidateUtils;

class EmailCheckRunnable implements Runnable {

	final SigupEmailFocusListener parent;

	EmailCheckRunnable(SigupEmailFocusListener sigupemailfocuslistener) {
		parent = sigupemailfocuslistener;
	}

	public void run() {
		if (!ValidateUtils.isEmail(parent.activity.sigupEmailInput
				.getText().toString().trim()))
			parent.activity.runOnUiThread(new EmailErrorRunnable(this));
	}
}
