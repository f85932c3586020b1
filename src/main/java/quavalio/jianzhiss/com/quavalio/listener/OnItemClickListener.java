/*
 * Declares a callback that receives a clicked item view and its position.
 */
package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

public interface OnItemClickListener {
	void itemClick(View view, int position);
}
