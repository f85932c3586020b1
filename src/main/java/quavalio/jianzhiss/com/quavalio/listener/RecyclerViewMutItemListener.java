package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

/**
 * Callback for a click that reports both a position and a column.
 */
public interface RecyclerViewMutItemListener {
    void itemClick(View v , int postion ,int col);
}
