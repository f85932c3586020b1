/*
 * Runnable that delivers a captured MotionEvent to the given parent ViewGroup through
 * dispatchTouchEvent. This lets a touch from an ObservableWebView be posted and handed on later
 * instead of inline.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import android.view.MotionEvent;
import android.view.ViewGroup;

class TouchDispatchTask implements Runnable {
    final ObservableWebView webView;
    final ViewGroup parent;
    final MotionEvent event;

    TouchDispatchTask(ObservableWebView webView, ViewGroup parent, MotionEvent event) {
        this.webView = webView;
        this.parent = parent;
        this.event = event;
    }

    @Override
    public void run() {
        parent.dispatchTouchEvent(event);
    }
}
