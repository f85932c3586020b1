/*
 * Caches a fresh config and then opens the ranking pages for the int ranking id given at
 * construction. The progress dialog is stopped on every reply. A success stores the config data as
 * JSON through DataUtils before navigating. An error code is passed to resetLogin without
 * navigating.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class FavouriteRankingCallback implements ResponseListener {
    final FavourteActivity activity;
    final int rankingId;

    FavouriteRankingCallback(final FavourteActivity activity, int rankingId) {
        this.activity = activity;
        this.rankingId = rankingId;
    }

    public void handleConfigResponse(GetConfigResp response) {
        activity.stopProgressDialog();
        if (response.getErrCode().equalsIgnoreCase("0")) {
            final Gson gson = new Gson();
            final String result = gson.toJson(response.getData());
            DataUtils.storeConfigBean(activity.getApplicationContext(), result);
            activity.startRankingPages(rankingId);
        } else {
            activity.resetLogin(response);
        }
    }

    @Override
    public void onError(JBHError error) {
        // A network failure only stops the dialog; no ranking page is opened.
        activity.stopProgressDialog();
    }

    @Override
    public void onResponse(Object response) {
        handleConfigResponse((GetConfigResp) response);
    }
}
