/*
 * A banner pager that folds any requested item into the adapter's range with a modulo, records
 * whether a touch is under way, and lets setPagingEnabled() switch swiping off.
 */
package quavalio.jianzhiss.com.quavalio.view.looperViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager: an item past the last page wraps round to the start (5 pages: item 500 is page 0),
 * and getCanDeloy() is true while a finger is on it, so the auto-scroll waits.
 */
public class LoopViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    /**
     * Declared volatile so that a read from another thread sees the latest value written during
     * touch dispatch.
     */
    private volatile boolean canDeloy;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanDeloy() {
        return canDeloy;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(wrap(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrap(item), smoothScroll);
    }

    private int wrap(int item) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // With no adapter or an empty one, the item passes through unchanged, which avoids a
        // division by zero. A negative item keeps its sign: -1 % 5 is -1.
        return count > 0 ? item % count : item;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Set on every event: DOWN and MOVE make it true, while UP, CANCEL and every other action
        // make it false, so it is true only while the latest event is a press or a move.
        canDeloy = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, the pager neither takes touches away from its children nor scrolls,
        // so taps still reach the pages.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
