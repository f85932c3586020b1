/*
 * Runnable that scrolls the feedback activity's scrollView all the way to its right end, as
 * FOCUS_RIGHT tells fullScroll to do.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class FeedBackScrollRunnable implements Runnable {
    final FeedBackActivity activity;

    FeedBackScrollRunnable(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
