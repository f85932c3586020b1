/*
 * Declares a callback that receives a long-pressed item view and its position.
 */
package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

public interface OnItemLongClickListener {

	void onItemLongClick(View view, int position);
}
