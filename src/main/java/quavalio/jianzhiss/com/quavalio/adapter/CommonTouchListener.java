/*
 * Touch handler for a drag handle. A press starts a drag through the adapter's drag-start
 * listener, and a lift marks the adapter as dragged.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class CommonTouchListener implements View.OnTouchListener{

    final CommonAdapter adapter;

    final CommonViewHolder holder;

    CommonTouchListener(CommonAdapter adapter, CommonViewHolder holder) {

        this.adapter = adapter;

        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The flag is cleared on every touch event, so it is true only from an ACTION_UP until the
        // next event arrives.
        adapter.dragged = false;

        // Start a drag event when the handle view is pressed
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            adapter.dragStartListener.onStartDrag(holder);
        }else if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP)
        {
            adapter.dragged = true;
        }

        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }
}
