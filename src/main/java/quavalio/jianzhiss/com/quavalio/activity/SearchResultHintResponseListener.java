/*
 * On a successful config reply, caches the config and sets its search index text as the hint of
 * SearchResultActivity's search box; errors and non-zero codes leave both unchanged.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SearchResultHintResponseListener implements ResponseListener {

	private final SearchResultActivity activity;

	SearchResultHintResponseListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(JBHError err) {
	}

	@Override
	public void onResponse(Object obj) {
		GetConfigResp resp = (GetConfigResp) obj;
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			// The hint comes from data.search.index, so both the data and its search part must be
			// present for this line to succeed.
			String searchKeyword = resp.getData().getSearch().getIndex();
			Gson mgson = new Gson();
			// The config is cached as its object JSON, which is what the readers parse.
			DataUtils.storeConfigBean(activity.getApplicationContext(), mgson.toJson(resp.getData()));
			activity.searchEditText.setHint(searchKeyword);
		}
	}
}
