package quavalio.jianzhiss.com.quavalio.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 以第一个子项的高度作为测量高度
 */
public class MyGridLayoutManager2 extends LinearLayoutManager {
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Only the item at position 0 is measured. Width comes from the width spec and height from
        // that one child, so later items never change the size. With no items the default applies.
        View view = state.getItemCount() > 0 ? recycler.getViewForPosition(0) : null;
        if (view != null) {
            measureChild(view, widthSpec, heightSpec);
            int measuredWidth = View.MeasureSpec.getSize(widthSpec);
            int measuredHeight = view.getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
    protected MyGridLayoutManager2() {
        super(null);
    }
}
