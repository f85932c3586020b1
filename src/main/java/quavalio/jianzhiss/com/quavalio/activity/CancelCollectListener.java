/*
 * Handles the reply to removing the current page from favourites in WebViewActivity. On success it
 * shows a toast and zeroes the collection id on activity.collectEntity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class CancelCollectListener implements ResponseListener<CommonResponseEntity> {

    final WebViewActivity activity;

    CancelCollectListener(WebViewActivity attached) {
        this.activity = attached;
    }

    public void handleCancelCollect(CommonResponseEntity response) {
        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) { //成功
            activity.showToast("取消收藏成功");
            // Setting the id to 0 undoes the id that CollectListener stores. collectEntity must
            // already be set, normally by CollectDataCallback, or this line throws.
            activity.collectEntity.setCollection_id(0);
        } else
            activity.showErrorDialog(code);
    }


    @Override
    public void onResponse(CommonResponseEntity response) {
        handleCancelCollect(response);
    }

    @Override
    public void onError(JBHError error) {
        // A network error shows its numeric code, turned into a string, in the same dialog used
        // for server error codes.
        activity.showErrorDialog(error.getErrorCode() + "");
    }
}
