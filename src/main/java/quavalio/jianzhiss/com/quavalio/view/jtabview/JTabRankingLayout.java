/*
 * Horizontal strip of JTabRankingButton children that share the width by equal weight, with the
 * selected tab's position kept in currentIndex. Taps and setCurrentIndex both go through
 * setCurrentView. It selects the matching child, deselects the others and calls the listener only
 * when that child was not already selected. A JTabLayoutListener can be given instead of a
 * RankingTabSelectListener; it is wrapped so that both end up in the same field.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class JTabRankingLayout extends LinearLayout implements View.OnClickListener {

    RankingTabSelectListener tabListener;
    private int currentIndex;

    public JTabRankingLayout(Context context) {
        this(context, null);
    }

    public JTabRankingLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JTabRankingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTab(JTabRankingButton view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 on a WRAP_CONTENT width splits the leftover space evenly among the tabs.
        lp.weight = 1;
        addView(view, lp);
        view.setOnClickListener(this);
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public RankingTabSelectListener getTabLayoutListener() {
        return this.tabListener;
    }

    /**
     * Taps arrive here because addTab makes this layout each child's click listener.
     */
    @Override
    public void onClick(View v) {
        setCurrentView(v);
    }

    public void setCurrentIndex(int index) {
        // Indices at or above the child count are ignored. currentIndex is assigned again here
        // because setCurrentView leaves it unchanged when that tab was already selected.
        if (index < getChildCount()) {
            setCurrentView(getChildAt(index));
            this.currentIndex = index;
        }
    }

    public void setCurrentView(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be a JTabRankingButton, which addTab ensures; any other view added
            // to the layout fails this cast.
            JTabRankingButton child = (JTabRankingButton) getChildAt(i);
            if (child == view) {
                if (!child.isSelected()) {
                    this.currentIndex = i;

                    // Fires before setSelected(true), so the callback sees the tab as not yet
                    // selected.
                    if (this.tabListener != null)
                        this.tabListener.onRankingTabSelected(this.currentIndex, view);
                    child.setSelected(true);
                }
            } else {
                child.setSelected(false);
            }
        }
    }

    public void setTabLayoutListener(RankingTabSelectListener listener) {
        this.tabListener = listener;
    }

    public void setTabLayoutListener(final JTabLayoutListener listener) {
        // Wraps the listener in an adapter that passes seq and view through unchanged, replacing
        // any listener set before.
        this.tabListener = new RankingTabSelectListener() {
            @Override
            public void onRankingTabSelected(int seq, View view) {
                listener.onTabChanged(seq, view);
            }
        };
    }

    public interface JTabLayoutListener {
        void onTabChanged(int index, View v);
    }
}
