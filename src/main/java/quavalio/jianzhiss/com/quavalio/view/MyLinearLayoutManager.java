/*
 * A LinearLayoutManager that only passes its constructor arguments through, so it lays out exactly
 * like its parent.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear manager of the app's lists, the provider lists nested in the home cards among them.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
