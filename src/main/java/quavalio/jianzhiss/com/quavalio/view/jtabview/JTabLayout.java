/*
 * Holds tab buttons in a LinearLayout, gives each a weight of 1 and makes itself their click
 * listener. A tap or a call to setCurrentIndex goes through setCurrentView, which selects the
 * chosen child and deselects every other one. The listener hears of a change before the new tab is
 * marked selected, and only when that tab was not already selected. Every child must be a
 * JTabButton, because setCurrentView casts each child to that type.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class JTabLayout extends LinearLayout implements View.OnClickListener {

    private int mCurrentIndex;

    public JTabLayout(Context context) {
        this(context, null);
    }

    public JTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTab(JTabButton view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With a wrap-content width, weight 1 splits the leftover space equally among the tabs, so
        // tab widths can still differ by content.
        lp.weight = 1;
        addView(view, lp);
        view.setOnClickListener(this);
        invalidate();
    }

    @Override
    public void onClick(View v) {
        setCurrentView(v);
    }

    public void setCurrentIndex(int index) {
        // Only the upper bound is checked, so an index at or past the child count does nothing.
        if (index < this.getChildCount()) {
            this.setCurrentView(this.getChildAt(index));
            this.mCurrentIndex = index;
        }
    }

    public void setCurrentView(View view) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            JTabButton child = (JTabButton) this.getChildAt(i);
            if (child == view) {
                // Tapping the tab that is already selected skips both the index update and the
                // listener, so onTabChanged fires only when the selection really changes.
                if (!child.isSelected()) {
                    this.mCurrentIndex = i;
                    if (mTabLayoutListener != null) {
                        mTabLayoutListener.onTabChanged(this.mCurrentIndex, view);
                    }

                    child.setSelected(true);
                }
            } else {
                child.setSelected(false);
            }
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    JTabLayoutListener mTabLayoutListener;

    public JTabLayoutListener getTabLayoutListener() {
        return mTabLayoutListener;
    }

    public void setTabLayoutListener(JTabLayoutListener listener) {
        this.mTabLayoutListener = listener;
    }

    public interface JTabLayoutListener {
        void onTabChanged(int index, View v);
    }
}
