/*
 * Completes deletion of a favourite, stopping the progress dialog first. Success removes the entry
 * at the activity's pos from list, refreshes the adapter, and shows the empty view when nothing
 * remains. An error code goes to resetLogin; a network error shows a dialog with the numeric error
 * code as text.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class FavouriteDeleteCallback implements ResponseListener {
    final FavourteActivity activity;

    FavouriteDeleteCallback(final FavourteActivity activity) {
        this.activity = activity;
    }

    public void handleDeleteResponse(CommonResponseEntity response) {
        activity.stopProgressDialog();
        if (response.getErrCode().equalsIgnoreCase("0")) {
            // pos must still index the item chosen when the delete request was sent.
            activity.list.remove(activity.pos);
            activity.adatper.notifyDataSetChanged();
            if (activity.list.size() == 0)
                activity.noContent();
        } else {
            activity.resetLogin(response);
        }
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressDialog();
        activity.showErrorDialog(error.getErrorCode() + "");
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((CommonResponseEntity) response);
    }
}
