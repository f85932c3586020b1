/*
 * Click handler that ends the recommend-product screen by calling RecommendProductActivity's
 * finishActivity, whichever view was clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class RecommendProductFinishClickListener implements View.OnClickListener {
	final RecommendProductActivity activity;

	RecommendProductFinishClickListener(RecommendProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishActivity();
	}
}
