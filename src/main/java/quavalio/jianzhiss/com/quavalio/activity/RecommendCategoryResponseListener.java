/*
 * Reacts to the reply of the category recommendation request. The progress dialog closes on both
 * success and error. Error code "0" then shows a submitted notice and closes the screen two
 * seconds later; any other code goes to the activity's error dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Handler;

import quavalio.jianzhiss.com.quavalio.entity.response.RecommendResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class RecommendCategoryResponseListener implements ResponseListener{
	final RecommendCategoryActivity activity;

	RecommendCategoryResponseListener(RecommendCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(JBHError err) {
		activity.stopProgressDialog();
	}

	@Override
	public void onResponse(Object obj) {
		activity.stopProgressDialog();
		RecommendResp resp = (RecommendResp) obj;
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			activity.startErrorDialog("已提交", "可到“我的贡献”中查看审核状态", true);
			Handler mHandler = new Handler();
			// The 2000 ms delay keeps the notice readable before the screen finishes.
			mHandler.postDelayed(new RecommendCategoryFinishTask(this),2000);
		} else {
			//handleJBHdError
			activity.showErrorDialog(resp.getErrCode());
		}
	}
}
