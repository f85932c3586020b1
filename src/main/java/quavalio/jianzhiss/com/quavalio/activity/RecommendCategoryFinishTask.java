package quavalio.jianzhiss.com.quavalio.activity;

/**
 * Delayed runnable that closes the screen after a successful submission.
 */
class RecommendCategoryFinishTask implements Runnable{
	final RecommendCategoryResponseListener owner;

	RecommendCategoryFinishTask(RecommendCategoryResponseListener response) {
		owner = response;
	}

	@Override
	public void run() {
		owner.activity.finishActivity();
	}
}
