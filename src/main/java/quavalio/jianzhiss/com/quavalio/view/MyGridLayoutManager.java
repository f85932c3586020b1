/*
 * A GridLayoutManager that only passes its constructor arguments through and adds no behaviour, so
 * it lays out exactly like its parent.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid manager of the lists nested in a page (the home category grid, the level-3 category grids).
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
