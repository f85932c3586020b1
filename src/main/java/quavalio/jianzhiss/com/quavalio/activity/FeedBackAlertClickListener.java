/*
 * Click listener that only forwards each click on its view to the feedback activity's alertDialog
 * method.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class FeedBackAlertClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackAlertClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog();
    }
}
