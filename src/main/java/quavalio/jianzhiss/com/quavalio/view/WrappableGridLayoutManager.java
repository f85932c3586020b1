/*
 * A grid layout manager that measures every item to compute a wrap-content size for the
 * RecyclerView. For each position, onMeasure asks a private helper for the item's size, which the
 * helper writes into a shared two-slot array. Items are grouped into lines of span-count items;
 * lines are summed in the scrolling direction, and the widest line is taken across it. The total
 * is then fitted to the parent's measure spec.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * control Recycler height
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    /**
     * Output buffer reused by every measureChild call. Slot 0 holds the width and slot 1 the
     * height, both including margins and item decorations.
     */
    private int[] childSize = new int[2];

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Measures the item at the given position using the parent's padding and the item's own layout
     * params, and adds margins and decoration insets into size. It then returns the view to the
     * recycler so that onMeasure can fetch the next one.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    params.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    params.height);

            view.measure(childWidthSpec, childHeightSpec);

            size[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            size[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
            Rect decorationRect = new Rect();
            calculateItemDecorationsForChild(view, decorationRect);

            size[0] = size[0] + decorationRect.left + decorationRect.right;
            size[1] = size[1] + decorationRect.top + decorationRect.bottom;

            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int childWidth = 0;
        int childHeight = 0;
        int widthSize = 0;
        int heightSize = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);

        for (int i = 0; i < state.getItemCount(); i++) {
            // Both specs are UNSPECIFIED, so children with wrap or match params are measured
            // without a size limit, while an exact size in the params still applies.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            // The previous line is added to the totals when a new line starts at each multiple of
            // the span count. The last line is added at the last item.
            if ((i % getSpanCount()) == 0) {
                if (getOrientation() == OrientationHelper.VERTICAL) {
                    // At i = 0 the running line is still zero, so this adds nothing.
                    widthSize = Math.max(widthSize, childWidth);
                    heightSize = heightSize + childHeight;
                } else {
                    widthSize = widthSize + childWidth;
                    heightSize = Math.max(heightSize, childHeight);
                }

                childWidth = childSize[0];
                childHeight = childSize[1];
            } else {
                if (getOrientation() == OrientationHelper.VERTICAL) {
                    childWidth = childWidth + childSize[0];
                    childHeight = Math.max(childHeight, childSize[1]);
                } else {
                    childWidth = Math.max(childWidth, childSize[0]);
                    childHeight = childHeight + childSize[1];
                }
            }

            // Worked example, vertical with 2 spans and three 100x50 items: after items 0 and 1
            // the line is 200x50. Item 2 closes that line into totals of 200x50 and starts a
            // 100x50 line, which this final step adds, giving 200x100.
            if (i == (state.getItemCount() - 1)) {
                if (getOrientation() == OrientationHelper.VERTICAL) {
                    widthSize = Math.max(widthSize, childWidth);
                    heightSize = heightSize + childHeight;
                } else {
                    widthSize = widthSize + childWidth;
                    heightSize = Math.max(heightSize, childHeight);
                }
            }
        }

        // AT_MOST caps the summed size at the spec size, UNSPECIFIED keeps it, and EXACTLY or any
        // other mode replaces it with the spec size. With no items the sums stay 0 before this
        // step.
        switch (widthMode) {
            case View.MeasureSpec.AT_MOST:
                widthSize = Math.min(widthSize, sizeWidth);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.EXACTLY:
            default:
                widthSize = sizeWidth;
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.AT_MOST:
                heightSize = Math.min(heightSize, sizeHeight);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.EXACTLY:
            default:
                heightSize = sizeHeight;
                break;
        }

        setMeasuredDimension(widthSize, heightSize);
    }
}
