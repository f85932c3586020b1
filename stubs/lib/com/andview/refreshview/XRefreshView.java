// Stand-in for the XRefreshView pull-to-refresh library (not served by a registry): a FrameLayout
// around the list, used in layout XML. startRefresh() runs the listener's onRefresh() and
// stopRefresh ends it; the pull gesture and the header/footer animation are not drawn.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Nothing here calls onLoadMore, onRelease or onHeaderMove, unlike the library, which calls
 * onLoadMore when load-more is enabled and the list is pulled or scrolled past its end.
 */
public class XRefreshView extends FrameLayout {
    private XRefreshViewListener listener;
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView scrolledList;
    private View footerView;
    private boolean refreshing;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMore;
    private boolean autoRefresh;
    private boolean pinnedContent;
    private boolean moveForHorizontal;
    private int pinnedTime;

    public XRefreshView(Context context) {
        super(context);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setPinnedContent(boolean pinnedContent) {
        this.pinnedContent = pinnedContent;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    /**
     * The flag is only stored and no refresh starts by itself here, whereas the library begins one
     * when auto refresh is on.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setCustomFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Passes the listener on to the list this view holds. */
    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        attachScrollListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachScrollListener();
    }

    private void attachScrollListener() {
        if (scrollListener == null || scrolledList != null) {
            return;
        }
        scrolledList = findList(this);
        if (scrolledList != null) {
            scrolledList.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void startRefresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    /** Ends the refresh; state is the caller's outcome code (success, offline, failure). */
    public void stopRefresh(int state) {
        stopRefresh();
    }

    /** True when no further load-more will be offered. */
    public boolean hasLoadCompleted() {
        return !pullLoadEnable && !autoLoadMore;
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
