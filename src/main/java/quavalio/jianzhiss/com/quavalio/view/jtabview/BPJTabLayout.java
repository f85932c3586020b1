/*
 * Horizontal strip of BPJTabButton children that share the width equally, with one tab selected at
 * a time. addTab makes the layout each tab's click listener, so taps go through setCurrentView.
 * That method selects the matching child, deselects the rest and calls the TabSelectListener only
 * when the tapped tab was not already selected. setCurrentIndex selects a tab by position.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BPJTabLayout extends LinearLayout implements View.OnClickListener {

    TabSelectListener tabListener;
    private int currentIndex;

    public BPJTabLayout(Context context) {
        this(context, null);
    }

    public BPJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BPJTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTab(BPJTabButton tab) {
        // WRAP_CONTENT width with weight 1 splits the leftover space evenly, so tabs with equal
        // content widths end up equally wide.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        addView(tab, params);
        tab.setOnClickListener(this);
        invalidate();// 使现实更新
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public TabSelectListener getTabLayoutListener() {
        return this.tabListener;
    }

    @Override
    public void onClick(View v) {
        setCurrentView(v);
    }

    public void setCurrentIndex(int index) {
        // Indices at or above the child count are ignored. currentIndex is set again after the
        // call because the loop leaves it unchanged when the tab was already selected.
        if (index < getChildCount()) {
            setCurrentView(getChildAt(index));
            this.currentIndex = index;
        }
    }

    public void setCurrentView(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be a BPJTabButton, or this cast throws; addTab only accepts that
            // type.
            BPJTabButton child = (BPJTabButton) getChildAt(i);
            if (child == view) {
                if (!child.isSelected()) {
                    this.currentIndex = i;

                    // The listener runs before setSelected(true), so during the callback the tab
                    // still reports itself as unselected.
                    if (this.tabListener != null)
                        this.tabListener.onTabSelected(this.currentIndex, view);
                    child.setSelected(true);
                }
            } else {
                child.setSelected(false);
            }
        }
    }

    public void setTabLayoutListener(TabSelectListener listener) {
        this.tabListener = listener;
    }
}
