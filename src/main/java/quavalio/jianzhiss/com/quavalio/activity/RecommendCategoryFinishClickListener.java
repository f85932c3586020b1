/*
 * Click handler that ends the recommend-category screen by calling RecommendCategoryActivity's
 * finishActivity, whichever view was clicked.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

class RecommendCategoryFinishClickListener implements View.OnClickListener {
	final RecommendCategoryActivity activity;

	RecommendCategoryFinishClickListener(RecommendCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishActivity();
	}

}
