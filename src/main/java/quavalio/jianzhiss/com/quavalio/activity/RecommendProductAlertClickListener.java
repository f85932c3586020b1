/*
 * Click handler that forwards every click on its view to RecommendProductActivity's alertDialog,
 * whichever view was clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class RecommendProductAlertClickListener implements View.OnClickListener {
	private final RecommendProductActivity activity;

	RecommendProductAlertClickListener(RecommendProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog();
	}

}
