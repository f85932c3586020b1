/*
 * Runnable that opens LoginActivity from the held BaseActivity by passing an explicit Intent to
 * lanuchAcitvity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

class BaseLoginRunnable implements Runnable {
    final BaseActivity activity;

    BaseLoginRunnable(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        this.activity.lanuchAcitvity(new Intent(this.activity, LoginActivity.class));
    }
}
