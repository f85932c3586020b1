package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

/**
 * Callback for a click on a list item at a position.
 */
public interface RecyclerViewItemListener {

    void itemClick(View view,int position);
}
