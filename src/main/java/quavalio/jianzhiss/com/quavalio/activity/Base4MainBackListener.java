/*
 * Click handler that calls finishActivity on the held Base4MainActivity, whichever view was
 * clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class Base4MainBackListener implements View.OnClickListener {
    final Base4MainActivity activity;

    Base4MainBackListener(Base4MainActivity base4MainActivity) {
        super();
        this.activity = base4MainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishActivity();
    }
}
