// Stand-in for the SwipeBackLayout library (not served by a registry): holds the edge setting and
// the listeners the app registers, so its activities run. No swipe gesture is tracked.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private int edgeFlags;
    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /** Adds a swipe listener (the name the app calls). */
    public void addSwipeListener(SwipeListener listener) {
        // Only stored; nothing here calls them, unlike the library, which reports each swipe to
        // them.
        listeners.add(listener);
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
