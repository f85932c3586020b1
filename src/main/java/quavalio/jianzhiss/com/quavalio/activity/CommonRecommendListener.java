/*
 * Fills AddCommonActivity's recommended list from the server reply and binds it to the recycler
 * view. The first successful reply creates the adapter, wires the item and web click listeners,
 * and reveals the recommend layout. Later replies reuse that adapter and only notify it, because
 * it holds the same commonRecommendList instance that is cleared and refilled here.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.adapter.CommonRecommenddatper;
import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;
import quavalio.jianzhiss.com.quavalio.entity.response.GetCommonRecommendListResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class CommonRecommendListener implements ResponseListener<GetCommonRecommendListResp> {

    final AddCommonActivity activity;

    CommonRecommendListener(AddCommonActivity attached) {
        this.activity = attached;
    }

    public void handleCommonRecommend(GetCommonRecommendListResp response) {
        // The dialog closes first, so it closes on every reply, including an error code or an
        // empty result.
        activity.stopProgressDialog();

        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) {
            ArrayList<GetCommonUsedBody> body = response.getData();
            // A null or empty result returns early and keeps the list already shown rather than
            // clearing it.
            if (body == null || body.size() <= 0)
                return;
            // The list's contents are replaced in place, not the list object, so an existing
            // adapter sees the new data.
            if (activity.commonRecommendList.size() > 0)
                activity.commonRecommendList.clear();
            activity.commonRecommendList.addAll(body);
            if (activity.commonRecommenddatper == null) {
                activity.commonRecommenddatper = new CommonRecommenddatper(activity, activity.commonRecommendList, new CommonItemClickListener(activity), new CommonRecommendClickListener(activity));
                activity.common_recommend_recycler.setAdapter(activity.commonRecommenddatper);
                activity.showCommonRecommendLayout();
            } else {
                activity.commonRecommenddatper.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResponse(GetCommonRecommendListResp response) {
        handleCommonRecommend(response);
    }

    @Override
    public void onError(JBHError error) {
        // On failure only the progress dialog closes, and the list is left as it was.
        activity.stopProgressDialog();
    }
}
