/*
 * Applies a config reply on the favourites screen. On success it caches the whole config as JSON
 * and uses the search section's collect text as the search field hint. On an error code it passes
 * the reply to resetLogin and finishes the activity when that returns true.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class FavouriteConfigCallback implements ResponseListener {
    final FavourteActivity activity;

    FavouriteConfigCallback(final FavourteActivity activity) {
        this.activity = activity;
    }

    public void handleConfigResponse(GetConfigResp response) {
        if (response.getErrCode().equalsIgnoreCase("0")) {
            String search = response.getData().getSearch().getCollect();
            final Gson gson = new Gson();
            final String result = gson.toJson(response.getData());
            DataUtils.storeConfigBean(activity.getApplicationContext(), result);
            activity.searchEditText.setHint(search);
        } else {
            if (activity.resetLogin(response)) {
                activity.finishActivity();
            }
        }
    }

    @Override
    public void onError(JBHError error) {
    }

    @Override
    public void onResponse(Object response) {
        handleConfigResponse((GetConfigResp) response);
    }
}
