/*
 * Fetches configuration before a ranking page opens. On success the reply's data is serialized
 * back to JSON with Gson and saved through DataUtils.storeConfigBean. Only after that is the
 * ranking page for rankingType opened.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class ConfigListener implements ResponseListener<GetConfigResp> {

    final AddCommonActivity activity;
    /**
     * Carried from the request to the reply so that the right ranking page opens once the config
     * is saved.
     */
    final int rankingType;
    ConfigListener(AddCommonActivity attached, int rankingType) {
        this.activity = attached;
        this.rankingType = rankingType;
    }

    public void handleConfig(GetConfigResp response) {
        activity.stopProgressDialog();
        String code = response.getErrCode();
        // A code other than "0" only closes the dialog, and so does a network error, so no ranking
        // page opens without a stored config.
        if (code.equalsIgnoreCase("0")) {
            DataUtils.storeConfigBean(activity.getApplicationContext(), new Gson().toJson(response.getData()));
            activity.startRankingPages(rankingType);
        }
    }


    @Override
    public void onResponse(GetConfigResp response) {
        handleConfig(response);
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressDialog();
    }
}
