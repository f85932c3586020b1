/*
 * Posted to the UI thread by SigupEmailCheckTask once the email is valid, it calls httpSigup.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class SigupHttpRunnable implements Runnable {

	final SigupEmailCheckTask parent;

	SigupHttpRunnable(SigupEmailCheckTask sigupemailchecktask) {
		parent = sigupemailchecktask;
	}

	public void run() {
		parent.activity.httpSigup();
	}
}
