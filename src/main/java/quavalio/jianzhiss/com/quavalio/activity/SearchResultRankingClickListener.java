/*
 * Opens the ranking pages for the category at the tapped group position; any exception, such as
 * one from an out-of-range position, is caught and only printed.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class SearchResultRankingClickListener implements OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultRankingClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void itemClick(View view, int groupPosition) {
		try {

			// groupPosition indexes category_list.
			MainProviderBody mpb = activity.category_list.get(groupPosition);
			activity.startRankingPages(mpb.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
