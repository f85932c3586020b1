/*
 * Posted to the UI thread by EmailCheckRunnable, it fills the email error label with
 * reg_email_not_correct, reaching the activity through the two parent links.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.R;

class EmailErrorRunnable implements Runnable {

	final EmailCheckRunnable parent;

	EmailErrorRunnable(EmailCheckRunnable emailcheckrunnable) {
		parent = emailcheckrunnable;
	}

	public void run() {
		parent.parent.activity.regEmailError
				.setText(parent.parent.activity.getString(R.string.reg_email_not_correct));
	}
}
