package quavalio.jianzhiss.com.quavalio.activity;

/**
 * Posted to close the feedback activity owner.
 */
class FeedBackFinishRunnable implements Runnable {
    final FeedBackActivity owner;

    FeedBackFinishRunnable(FeedBackActivity feedbackactivity) {
        owner = feedbackactivity;
    }

    @Override
    public void run() {
        owner.finishActivity();
    }
}
