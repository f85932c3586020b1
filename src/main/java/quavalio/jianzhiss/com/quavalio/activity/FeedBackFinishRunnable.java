package quavalio.jianzhiss.com.quavalio.activity;

/**
 * Posted to close the feedback activity reached through owner.
 */
class FeedBackFinishRunnable implements Runnable {
    final FeedBackActivity$7 owner;

    FeedBackFinishRunnable(FeedBackActivity$7 feedbackactivity$7) {
        owner = feedbackactivity$7;
    }

    @Override
    public void run() {
        owner.this$0.finishActivity();
    }
}
