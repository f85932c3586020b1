/*
 * Handles one page of search results for AddCommonActivity. The append flag, fixed when the
 * request is made, decides whether results are added to provider_list for paging or replace it.
 * Each successful page with results increments activity.page and clears isLoading. A reply with no
 * search_list clears the list and falls back to a hot search request instead.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.adapter.AddSearchAdapter;
import quavalio.jianzhiss.com.quavalio.entity.SearchList;
import quavalio.jianzhiss.com.quavalio.entity.response.SearchResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SearchResponseListener implements ResponseListener<SearchResp> {

    final AddCommonActivity activity;
    /**
     * True when loading a further page, false for a fresh search. A fresh search clears the list
     * before adding.
     */
    final boolean append;

    SearchResponseListener(AddCommonActivity attached, boolean append) {
        this.activity = attached;
        this.append = append;
    }

    public void handleSearch(SearchResp response) {
        activity.stopProgressDialog();
        activity.stopProgressAnim();
        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) {
            SearchList body = response.getData().getSearch_list();
            // A missing search_list means no matches. The list is emptied, the adapter that shows
            // it is notified, and a hot search request follows. page and isLoading are left
            // unchanged on this path.
            if (body == null) { // 无结果
                activity.provider_list.clear();
                if (activity.addSearchAdapter != null) {
                    activity.addSearchAdapter.notifyDataSetChanged();
                }
                activity.hideAllErrorLayout();
                activity.httpHotSearch();
            } else {
                activity.hasNextPage = response.getData().isHas_next_page();
                activity.showSearchResult();
                if (!append) {
                    activity.provider_list.clear();
                }
                // addAll keeps the same list object, so an existing adapter stays in sync. For
                // example, with append true and 10 items shown, a reply of 10 items leaves 20, and
                // page goes up by one.
                activity.provider_list.addAll(body.getProvider_list());
                if (activity.addSearchAdapter == null) {
                    activity.addSearchAdapter = new AddSearchAdapter(activity, activity.provider_list, new ProviderWebClickListener(activity), new ProviderStatusClickListener(activity));
                    activity.searchResultRecyclerView.setAdapter(activity.addSearchAdapter);
                }else{
                    activity.addSearchAdapter.notifyDataSetChanged();
                }
               // page and isLoading change only here, after a non-empty success. An error code or
               // a network failure leaves isLoading as it was.
               activity.page++;
                activity.isLoading = false;
            }
        } else
            activity.showErrorDialog(code);
    }

    @Override
    public void onResponse(SearchResp response) {
        handleSearch(response);
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressDialog();
        activity.stopProgressAnim();
        activity.hideAllErrorLayout();
        // A network failure closes both progress indicators, hides the error layouts and then
        // shows the server-failure state.
        activity.serverFail();
    }
}
