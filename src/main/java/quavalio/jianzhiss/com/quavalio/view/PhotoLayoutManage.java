/*
 * A two-column grid layout manager that sets its own height when its adapter reports a positive
 * total. The height comes from that total, the recycler's vertical padding and the row count
 * rather than from measuring children.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.adapter.CommonRecommenddatper;

/**
 * 自定义recycleview高度处理
 */
public class PhotoLayoutManage extends GridLayoutManager {
    protected PhotoLayoutManage() {
        super(null, 2);
    }

    CommonRecommenddatper adapter;
    RecyclerView recyclerView;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        try{
            if (adapter != null && adapter.getTotal() > 0) {
                int width = View.MeasureSpec.getSize(widthSpec);
                int recyclerPadBottom = recyclerView.getPaddingBottom();
                int recyclerPadTop = recyclerView.getPaddingTop();
                // Worked example: padding of 10 top and bottom, a total of 200, and 5 items in 2
                // spans give 2+1 = 3 rows and a height of (10+200+10)*3 = 660.
                int height = (recyclerPadBottom + adapter.getTotal()) + recyclerPadTop;
                int rows = adapter.getItemCount() / getSpanCount();
                if ((adapter.getItemCount() % getSpanCount()) > 0) {
                    rows = rows + 1;
                }
                height = rows * height;
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }catch (Exception e){
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
