/*
 * Handles the reply to an add-to-common request for one provider row. On error code "0" it shows a
 * confirmation, sets that row's status to "1" and refreshes the search adapter; any other code
 * goes to resetLogin. A transport error only closes the progress dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.AddRecommendResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class AddCommonResponseCallback implements ResponseListener<AddRecommendResp> {
    final AddCommonActivity activity;
    /**
     * Index into activity.provider_list of the row the request was sent for.
     */
    final int             position;

    AddCommonResponseCallback(AddCommonActivity addcommonactivity, int index) {
        activity = addcommonactivity;
        position = index;
    }

    public void handleAddResponse(AddRecommendResp addrecommendresp) {

        activity.stopProgressDialog();
        String code = addrecommendresp.getErrCode();
        if(code.equalsIgnoreCase("0")) {
            activity.startErrorDialog("已添加至常用", true);
            activity.provider_list.get(position).setStatus("1");
            activity.addSearchAdapter.notifyDataSetChanged();
            return;
        } else {
            activity.resetLogin(addrecommendresp);
            return;
        }
    }

    @Override
    public void onError(JBHError jbherror) {
        activity.stopProgressDialog();
    }

    @Override
    public void onResponse(AddRecommendResp obj) {
        handleAddResponse(obj);
    }
}
