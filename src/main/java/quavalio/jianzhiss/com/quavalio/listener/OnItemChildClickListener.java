/*
 * Declares a callback for clicks on child views inside list items.
 */
package quavalio.jianzhiss.com.quavalio.listener;

import android.view.View;

public interface OnItemChildClickListener {

	void onItemChildClick(View view, int position, int types);
}
