/*
 * Callback for a config request started from SearchResultActivity with a chosen category id. The
 * progress dialog closes on either outcome, and only error code "0" stores the config and opens
 * the ranking pages.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

/**
 * After a config fetch, stores the config and opens the ranking pages for the category id given at
 * construction.
 */
class SearchResultConfigResponseListener implements ResponseListener {
	private final SearchResultActivity activity;
	private final String categoryId;

	SearchResultConfigResponseListener(SearchResultActivity activity, String categoryId) {
		this.activity = activity;
		this.categoryId = categoryId;
	}

	@Override
	public void onError(JBHError err) {
		activity.stopProgressDialog();
	}

	@Override
	public void onResponse(Object obj) {
		activity.stopProgressDialog();
		GetConfigResp resp = (GetConfigResp) obj;
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			Gson mgson = new Gson();
			// The config is saved as JSON before startRankingPages runs, so it is already stored
			// when the pages open; a non-zero code stores nothing and opens no page.
			DataUtils.storeConfigBean(activity.getApplicationContext(), mgson.toJson(resp.getData()));
			activity.startRankingPages(categoryId);

		}
	}
}
