/*
 * Adds scroll reporting to the bridge WebView: each scroll change goes to the callbacks with
 * whether it is the first since touch down and whether a finger is down. Touch down is seen in
 * onInterceptTouchEvent, and up or cancel in onTouchEvent, which also reports the direction worked
 * out from the last scroll change. When the page is at the top and the finger pulls down, the move
 * is offered to the parent, and if the parent wants it the gesture is handed over with a posted
 * down event.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * The bridge WebView that also reports its scrolling to ObservableScrollViewCallbacks: the scroll
 * position, touch down, and on touch up the direction of the last scroll.
 */
public class ObservableWebView extends VideoEnabledWebView {
    private ObservableScrollViewCallbacks callbacks;
    /**
     * Direction of the most recent scroll change; reported on up or cancel and null until the
     * first scroll.
     */
    private ScrollState scrollState;
    private int prevScrollY;
    /**
     * Set on touch down and cleared after the first scroll change, so only one scroll per gesture
     * reports true.
     */
    private boolean firstScroll;
    private boolean dragging;
    /**
     * True once a gesture has been handed to the parent; cleared on up or cancel.
     */
    private boolean intercepted;
    /**
     * The last move event, kept to measure how far the finger moved between moves.
     */
    private MotionEvent prevMoveEvent;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        this.callbacks = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callbacks set, no state is tracked.
        if (callbacks == null) return;
        callbacks.onScrollChanged(t, firstScroll, dragging);
        firstScroll = false;
        // Compares with the previous offset: moving from 100 to 140 is UP, from 140 to 100 is
        // DOWN, and an equal offset is STOP.
        scrollState = prevScrollY < t ? ScrollState.UP : t < prevScrollY ? ScrollState.DOWN : ScrollState.STOP;
        prevScrollY = t;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down event starts a new gesture, so the next scroll counts as first and as
            // dragging.
            firstScroll = dragging = true;
            callbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    intercepted = false;
                    dragging = false;
                    callbacks.onUpOrCancelMotionEvent(scrollState);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // On the first move the event is compared with itself, so diffY is 0.
                    if (prevMoveEvent == null) prevMoveEvent = ev;
                    float diffY = ev.getY() - prevMoveEvent.getY();
                    // Keeps a copy, since the event passed in may be reused by the system after
                    // this call.
                    prevMoveEvent = MotionEvent.obtainNoHistory(ev);
                    // Pulled down at the top: the parent may take the gesture over from here.
                    if (getScrollY() - diffY <= 0) {
                        // Once the parent has taken over, the remaining moves of this gesture are
                        // refused here.
                        if (intercepted) return false;
                        ViewGroup parent = (ViewGroup) getParent();
                        float offsetX = 0, offsetY = 0;
                        // Converts from this view's coordinates to the parent's; the loop stops at
                        // the parent, so this adds only this view's left and top less its own
                        // scroll.
                        for (View v = this; v != null && v != parent; v = (View) v.getParent()) {
                            offsetX += v.getLeft() - v.getScrollX();
                            offsetY += v.getTop() - v.getScrollY();
                        }
                        MotionEvent event = MotionEvent.obtainNoHistory(ev);
                        event.offsetLocation(offsetX, offsetY);
                        // The parent is asked, with the moved copy, whether it wants the gesture.
                        if (parent.onInterceptTouchEvent(event)) {
                            intercepted = true;
                            // The copy is turned into a down event so the parent starts a fresh
                            // gesture at this point.
                            event.setAction(MotionEvent.ACTION_DOWN);
                            // Sent to the parent in a posted task, after this event has been
                            // handled.
                            post(new TouchDispatchTask(this, parent, event));
                            return false;
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
