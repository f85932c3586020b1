/*
 * Shows search suggestions. On code "0" it stores the reply as activity.tipList and builds a new
 * SearchTipAdatper with a suggestion click listener. It then binds that adapter and reveals the
 * tip layout.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.adapter.SearchTipAdatper;
import quavalio.jianzhiss.com.quavalio.entity.SuggestResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class SuggestListener implements ResponseListener<SuggestResp> {

    final AddCommonActivity activity;

    SuggestListener(AddCommonActivity attached) {
        this.activity = attached;
    }

    public void handleSuggest(SuggestResp response) {
        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) {
            activity.tipList = response.getData();
            // tipList is replaced on every successful reply, even an empty one. An empty or null
            // list then hides the tip view and returns before any adapter is built.
            if (activity.tipList == null || activity.tipList.size() == 0) {
                activity.searchTipList.setVisibility(View.GONE);
                return;
            }
            activity.tipAdatper = new SearchTipAdatper(activity, activity.tipList, new SearchSuggestClickListener(activity));
            activity.searchTipList.setAdapter(activity.tipAdatper);
            activity.showTipLayout();
        }
    }


    @Override
    public void onResponse(SuggestResp response) {
        handleSuggest(response);
    }

    @Override
    public void onError(JBHError error) {
    }
}
