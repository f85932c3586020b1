/*
 * Runnable that opens LoginActivity from the held Base4MainActivity by passing an explicit Intent
 * to its lanuchAcitvity method.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;

class Base4MainLoginRunnable implements Runnable {
    final Base4MainActivity activity;

    Base4MainLoginRunnable(Base4MainActivity base4MainActivity) {
        super();
        this.activity = base4MainActivity;
    }

    @Override
    public void run() {
        this.activity.lanuchAcitvity(new Intent(this.activity, LoginActivity.class));
    }
}
