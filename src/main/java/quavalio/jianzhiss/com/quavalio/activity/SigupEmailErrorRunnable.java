/*
 * On the UI thread, it stops the progress dialog and shows reg_email_not_correct in an error
 * dialog instead of sending the request.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.R;

class SigupEmailErrorRunnable implements Runnable {

	final SigupEmailCheckTask parent;

	SigupEmailErrorRunnable(SigupEmailCheckTask sigupemailchecktask) {
		parent = sigupemailchecktask;
	}

	public void run() {
		parent.activity.stopProgressDialog();
		parent.activity.startErrorDialog(parent.activity
				.getString(R.string.reg_email_not_correct));
	}
}
