/*
 * Dialog button handler with an empty onClick; it holds the activity reference but takes no action
 * for any button.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.DialogInterface;

class FeedBackDialogClickListener implements DialogInterface.OnClickListener {
    final FeedBackActivity activity;

    FeedBackDialogClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
