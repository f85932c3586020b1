/*
 * Records touch state in the guide activity's shared enabled flag; cancel and every other action
 * besides up also set it false.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
    final GuideActivity activity;

    GuideTouchListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // enabled is true only after the finger lifts.
        switch(motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.enabled = false;
                break;
            case MotionEvent.ACTION_UP:
                activity.enabled = true;
                break;
            default:
                activity.enabled = false;
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
