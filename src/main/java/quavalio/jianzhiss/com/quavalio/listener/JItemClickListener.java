package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

/**
 * Callback for a click on the view at a given position.
 */
public interface JItemClickListener {
    void onItemClick(View view,int position);
}
