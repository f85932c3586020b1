/*
 * Applies one page of search results to SearchResultActivity. It stops the progress indicators,
 * reports server errors, and merges the provider and category lists into the activity's shared
 * lists. It then creates the adapter once or notifies it of changes, and advances the paging
 * state. The refresh flag decides whether the lists are replaced or extended.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.adapter.SearchResultAdapter;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.entity.SearchList;
import quavalio.jianzhiss.com.quavalio.entity.response.SearchResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SearchResultCallback implements ResponseListener {

	final SearchResultActivity activity;
	/**
	 * When false, each list is cleared before new items are added, even if the response brings
	 * none. When true, new items are appended to the existing ones.
	 */
	final boolean refresh;

	SearchResultCallback(SearchResultActivity searchresultactivity,
			boolean refresh) {
		activity = searchresultactivity;
		this.refresh = refresh;
	}

	public void onSearchResponse(SearchResp searchresp) {
		activity.stopProgressDialog();
		activity.stopProgressAnim();
		if (!searchresp.getErrCode().equalsIgnoreCase("0")) {
			activity.serverFail();
			activity.showErrorDialog(searchresp.getErrCode());
			return;
		}
		SearchList searchlist = searchresp.getData().getSearch_list();
		// hasNextPage is updated before the null check, so a response without a search list still
		// records whether more pages exist.
		activity.hasNextPage = searchresp.getData().isHas_next_page();
		if (searchlist == null) {
			activity.noContent();
			return;
		}
		ArrayList<MainProviderInfo> providers = searchlist.getProvider_list();
		ArrayList<MainProviderBody> categories = searchlist.getCategory_list();
		if (providers != null && providers.size() > 0) {
			if (!refresh)
				activity.provider_list.clear();
			activity.provider_list.addAll(providers);
		} else if (!refresh) {
			activity.provider_list.clear();
		}
		if (categories != null && categories.size() > 0) {
			if (!refresh)
				activity.category_list.clear();
			activity.category_list.addAll(categories);
		} else if (!refresh) {
			activity.category_list.clear();
		}
		// The adapter is built on the first result, with the activity's lists and listeners, and
		// set on the RecyclerView. After that, the same adapter is only told that the data
		// changed.
		if (activity.adapter == null) {
			activity.adapter = new SearchResultAdapter(activity,
					activity.provider_list, activity.category_list,
					activity.type1Listener, activity.type1ViewListener,
					activity.productMoreItemListener,
					activity.productItemViewListener,
					activity.productJustItemListener);
			activity.recyclerView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		activity.hideTipLayout();
		// Once no next page exists, auto load-more is turned off and the refresh view is marked
		// complete.
		if (!activity.hasNextPage) {
			activity.xRefreshView.setAutoLoadMore(false);
			activity.xRefreshView.hasLoadCompleted();
		}
		// page and isLoading change only after a successful response that has a search list.
		activity.page++;
		activity.isLoading = false;
	}

	@Override
	public void onError(JBHError jbhError) {
		activity.stopProgressDialog();
		activity.serverFail();
	}

	@Override
	public void onResponse(Object response) {
		this.onSearchResponse((SearchResp) response);
	}
}
