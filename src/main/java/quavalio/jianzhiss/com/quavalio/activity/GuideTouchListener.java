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
        // Action codes are 0 down, 2 move, 1 up; enabled is true only after the finger lifts.
        switch(motionevent.getAction()) {
            case 0:
            case 2:
                activity.enabled = false;
                break;
            case 1:
                activity.enabled = true;
                break;
            default:
                activity.enabled = false;
                break;
        }
        // Returns false so the touch still reaches the view.
        return false;
    }
}
