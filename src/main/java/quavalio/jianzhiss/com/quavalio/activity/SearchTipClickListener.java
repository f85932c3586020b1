/*
 * Handles a tap on suggestion i. Offline, it shows an error dialog, and an empty suggestion shows
 * a toast. Otherwise the suggestion fills the search box with the cursor at its end, becomes
 * keywords and is searched.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.entity.SuggestRespData;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchTipClickListener implements OnItemClickListener {

	final SearchResultActivity activity;

	SearchTipClickListener(SearchResultActivity searchresultactivity) {
		activity = searchresultactivity;
	}

	public void itemClick(View view, int i) {
		if (!activity.isNetConnected()) {
			activity.startErrorDialog("未连接网络");
		} else {
			// i indexes tipList, the same list SearchSuggestCallback gave the adapter.
			SuggestRespData suggestrespdata = activity.tipList.get(i);
			if (TextUtils.isEmpty(suggestrespdata.getSuggestion())) {
				activity.showToast("您的关键字有误");
			} else {
				activity.hideTipLayout();
				activity.searchEditText.setText(suggestrespdata.getSuggestion());
				activity.searchDel.setVisibility(View.VISIBLE);
				// Selecting at the text length puts the cursor after the last character.
				activity.searchEditText.setSelection(activity.searchEditText
						.getText().length());
				activity.keywords = suggestrespdata.getSuggestion();
				activity.httpSearch(false, suggestrespdata.getSuggestion());
			}
		}
	}
}
