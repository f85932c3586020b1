/*
 * Shows hot search results. On code "0" it takes the reply's provider list and builds a new
 * AddSearchAdapter with the provider web and status click listeners. It then binds that adapter to
 * the search result view and reveals the hot results.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.adapter.AddSearchAdapter;
import quavalio.jianzhiss.com.quavalio.entity.response.HotSearchResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class HotSearchListener implements ResponseListener<HotSearchResp> {


    final AddCommonActivity activity;

    HotSearchListener(AddCommonActivity attached) {
        this.activity = attached;
    }

    public void handleHotSearch(HotSearchResp response) {
        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) {
            // provider_list is replaced rather than cleared. The new adapter is stored in
            // addSearchAdapter, so the next search notifies the adapter that shows the list.
            activity.provider_list = response.getData();
            activity.searchResultRecyclerView.setAdapter(activity.addSearchAdapter = new AddSearchAdapter(activity, activity.provider_list, new ProviderWebClickListener(activity), new ProviderStatusClickListener(activity)));
            activity.showHotResult();
        }
    }


    @Override
    public void onResponse(HotSearchResp response) {
        handleHotSearch(response);
    }

    @Override
    public void onError(JBHError error) {
    }
}
