/*
 * Runnable that BpIdResponseListener posts with a delay; when it runs, it opens LoginActivity from
 * that listener's activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

class LoginRedirectTask implements Runnable {
	final BpIdResponseListener owner;

	LoginRedirectTask(BpIdResponseListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		owner.activity.lanuchAcitvity(new Intent(owner.activity, LoginActivity.class));
	}
}
