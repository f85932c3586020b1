package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Single-selection strip of tabs; every child must be a JTabRankingButton or setCurrentView's cast
 * fails.
 */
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

    public int getCurrentIndex() {
        return currentIndex;
    }

    public RankingTabSelectListener getTabLayoutListener() {
        return this.tabListener;
    }

    /**
     * Taps arrive here only if this layout is each child's click listener; this class has no
     * addTab to set that.
     */
    @Override
    public void onClick(View arg0) {
        setCurrentView(arg0);
    }

    public void setCurrentIndex(int index) {
        // An index at or past the child count is ignored and currentIndex stays unchanged.
        if (index < getChildCount()) {
            setCurrentView(getChildAt(index));
            this.currentIndex = index;
        }
    }

    public void setCurrentView(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            JTabRankingButton child = (JTabRankingButton) getChildAt(i);
            if (child == view) {
                // Tapping the already selected tab does nothing and does not notify the listener
                // again.
                if (!child.isSelected()) {
                    this.currentIndex = i;

                    // The listener runs before the tab is marked selected, so inside the callback
                    // the tab still reports unselected.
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
}
