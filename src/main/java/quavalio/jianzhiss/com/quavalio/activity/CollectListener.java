/*
 * Handles the reply to adding the current page to favourites. On error code "0" it shows a toast
 * and copies the collection id assigned by the server into activity.collectEntity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import quavalio.jianzhiss.com.quavalio.entity.response.CollectResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class CollectListener implements ResponseListener<CollectResponse> {

    final WebViewActivity activity;

    CollectListener(WebViewActivity attached) {
        this.activity = attached;
    }

    public void handleCollect(CollectResponse response) {
        String code = response.getErrCode();
        if (code.equalsIgnoreCase("0")) { //成功
            activity.showToast("收藏成功");
            // Both response.getData() and activity.collectEntity must be non-null here. The stored
            // id is the one CancelCollectListener later resets to 0.
            activity.collectEntity.setCollection_id(response.getData().getCollection_id());
        } else
            activity.showErrorDialog(code);
    }


    @Override
    public void onResponse(CollectResponse response) {
        handleCollect(response);
    }

    @Override
    public void onError(JBHError error) {
        // A network error goes to the same dialog as server codes, with its numeric code turned
        // into a string.
        activity.showErrorDialog(error.getErrorCode() + "");
    }
}
