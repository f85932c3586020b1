package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.adapter.SearchTipAdatper;
import quavalio.jianzhiss.com.quavalio.entity.SuggestResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SearchSuggestCallback implements ResponseListener {

	final SearchResultActivity activity;

	SearchSuggestCallback(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public void onSuggestResponse(SuggestResp suggestresp) {
		// Any error code other than "0" leaves the current tips untouched.
		if (!suggestresp.getErrCode().equalsIgnoreCase("0"))
			return;
		activity.tipList = suggestresp.getData();
		if (activity.tipList != null && activity.tipList.size() > 0)
			activity.searchTipList.setVisibility(0);
		// The adapter is rebuilt on every response, replacing the previous one.
		activity.tipAdatper = new SearchTipAdatper(activity, activity.tipList,
				new SearchTipClickListener(activity));
		activity.searchTipList.setAdapter(activity.tipAdatper);
		// Focus decides the final visibility: tips while the box has focus, results otherwise.
		// This overrides the check above.
		if (activity.edittextHasFoucs) {
			activity.searchTipList.setVisibility(0);
			activity.searchResultFrame.setVisibility(8);
		} else {
			activity.searchTipList.setVisibility(8);
			activity.searchResultFrame.setVisibility(0);
		}
	}

	@Override
	public void onError(JBHError jbhError) {

	}

	@Override
	public void onResponse(Object response) {
		this.onSuggestResponse((SuggestResp) response);
	}
}
