/*
 * Fills the suggestion list from a suggest response with code "0". The data replaces tipList, and
 * a new SearchTipAdatper wired to SearchTipClickListener is set. edittextHasFoucs then decides
 * whether the tips or the result frame ends up visible.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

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
		// Non-zero codes and network errors leave the current tips unchanged.
		if (!suggestresp.getErrCode().equalsIgnoreCase("0"))
			return;
		activity.tipList = suggestresp.getData();
		if (activity.tipList != null && activity.tipList.size() > 0)
			activity.searchTipList.setVisibility(View.VISIBLE);
		activity.tipAdatper = new SearchTipAdatper(activity, activity.tipList,
				new SearchTipClickListener(activity));
		activity.searchTipList.setAdapter(activity.tipAdatper);
		// This final branch overrides the visibility set just above, so an unfocused field shows
		// results even when tips arrived.
		if (activity.edittextHasFoucs) {
			activity.searchTipList.setVisibility(View.VISIBLE);
			activity.searchResultFrame.setVisibility(View.GONE);
		} else {
			activity.searchTipList.setVisibility(View.GONE);
			activity.searchResultFrame.setVisibility(View.VISIBLE);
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
