/*
 * Runnable posted after a successful submission; it closes the recommend-category screen through
 * its owning listener's activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class RecommendCategoryFinishTask implements Runnable{
	final RecommendCategoryResponseListener owner;

	RecommendCategoryFinishTask(RecommendCategoryResponseListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.finishActivity();
	}
}
