/*
 * Touch listener that returns true for every event, so its view consumes all touches and the
 * view's own touch handling never runs.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.MotionEvent;
import android.view.View;

class MainTouchBlockListener implements View.OnTouchListener {
    final MainActivity activity;

    MainTouchBlockListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
