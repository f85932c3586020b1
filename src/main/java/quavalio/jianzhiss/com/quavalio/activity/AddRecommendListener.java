/*
 * Handles the server reply to adding one recommended item to the common list in AddCommonActivity.
 * It remembers which row was requested so that only that row is marked as added.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.AddRecommendResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class AddRecommendListener implements ResponseListener<AddRecommendResp> {

    final AddCommonActivity activity;
    /**
     * Index into activity.commonRecommendList, taken when the request is made.
     * CommonRecommendListener clears and refills that same list, so the index must still point at
     * the same row when the reply arrives.
     */
    final int position;

    AddRecommendListener(AddCommonActivity attached, int position) {
        this.activity = attached;
        this.position = position;
    }

    public void handleAddRecommend(AddRecommendResp response) {
        activity.stopProgressDialog();
        String code = response.getErrCode();
        // Error code "0" means success. The row's status becomes "1", which
        // CommonItemClickListener treats as already added, and the adapter redraws. Any other code
        // passes the whole response to resetLogin.
        if (code.equalsIgnoreCase("0")) {
            activity.startErrorDialog("已添加至常用", true);
            activity.commonRecommendList.get(position).setStatus("1");
            activity.commonRecommenddatper.notifyDataSetChanged();
        } else
            activity.resetLogin(response);
    }


    @Override
    public void onResponse(AddRecommendResp response) {
        handleAddRecommend(response);
    }

    @Override
    public void onError(JBHError error) {
        // A failure only closes the progress dialog, and the row keeps its old status.
        activity.stopProgressDialog();

    }
}
