/*
 * Processes the version-check reply for the download activity. A successful reply with data is
 * cached as JSON through DataUtils. If its new_version compares greater than the installed version
 * name, an update dialog is built with confirm and cancel listeners, shown and filled with the
 * version and info text, and storeDate is called. Missing data, any exception during handling, and
 * a network error all clear the cached version info.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.entity.response.GetVersionInfoResponse;
import quavalio.jianzhiss.com.quavalio.fragment.DialogUpdate;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class DownloadVersionCallback implements ResponseListener {
    final DownLoadActivity activity;

    DownloadVersionCallback(final DownLoadActivity activity) {
        this.activity = activity;
    }

    public void handleVersionResponse(GetVersionInfoResponse response) {
        try {
            // A non-zero error code does nothing, so the previously cached version info is kept.
            if (response.getErrCode().equalsIgnoreCase("0")) {
                final GetVersionInfoData datalist = response.getData();
                if (datalist != null) {
                    // 有数据
                    final Gson gson = new Gson();
                    final String result = gson.toJson(datalist);
                    DataUtils.storeVersionInfo(activity.getApplicationContext(), result);
                    // Only a result above zero shows the dialog. An equal or older server version
                    // still updates the cache but prompts nothing.
                    if (DeviceInfo.compareVersion(datalist.getNew_version(), DeviceInfo.vName(activity.getApplicationContext())) > 0) {
                        activity.updateDialog = new DialogUpdate(activity, R.style.Theme_PopDialog, new DownloadConfirmClickListener(this, datalist),
                                new DownloadCancelClickListener(this));
                        activity.updateDialog.show();
                        activity.updateDialog.setList(datalist.getNew_version(), datalist.getInfo());
                        activity.storeDate();
                    }

                } else {
                    // 没数据
                    // 为空清空
                    DataUtils.clearVersionInfo(activity.getApplicationContext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one raised while building or showing the dialog, clears the
            // cache, so data from a half-handled reply is not kept.
            DataUtils.clearVersionInfo(activity.getApplicationContext());
        }
    }

    @Override
    public void onError(JBHError error) {
        DataUtils.clearVersionInfo(activity.getApplicationContext());
    }

    @Override
    public void onResponse(Object response) {
        this.handleVersionResponse((GetVersionInfoResponse) response);
    }
}
