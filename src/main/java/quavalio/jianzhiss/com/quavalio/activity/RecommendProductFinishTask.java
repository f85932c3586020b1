/*
 * Runnable posted after a successful submission; it closes the recommend-product screen through
 * its owning listener's activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class RecommendProductFinishTask implements Runnable {
	final RecommendProductResponseListener owner;

	RecommendProductFinishTask(RecommendProductResponseListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.finishActivity();
	}
}
