package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

/**
 * Callback for a long press on the item at a position.
 */
public interface RecyclerViewItemLongListener {

    void onItemLongCick(View view ,int position);
}
