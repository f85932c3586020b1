/*
 * Click listener that closes the feedback screen by calling finishActivity on the held activity
 * whenever its view is clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class FeedBackFinishClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackFinishClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finishActivity();
    }
}
