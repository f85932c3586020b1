/*
 * Click handler that forwards every click on its view to RecommendCategoryActivity's alertDialog,
 * whichever view was clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class RecommendCategoryAlertClickListener implements View.OnClickListener {
	private final RecommendCategoryActivity activity;

	RecommendCategoryAlertClickListener(RecommendCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog();
	}

}
