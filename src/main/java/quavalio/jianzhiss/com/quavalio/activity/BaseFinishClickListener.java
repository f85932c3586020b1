/*
 * Click handler that calls finishActivity on the held BaseActivity, whichever view was clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseFinishClickListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishActivity();
    }
}
