/*
 * Opens the tapped provider's H5 URL through callWebviewActivity, looking the row up in
 * provider_list by position. A null or empty URL shows a toast saying no URL was found instead.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class ProviderWebClickListener implements OnItemClickListener {
    final AddCommonActivity activity;

    ProviderWebClickListener(AddCommonActivity addCommonActivity) {
        super();
        this.activity = addCommonActivity;
    }

    @Override
    public void itemClick(View v, int position) {
        if(!TextUtils.isEmpty(this.activity.provider_list.get(position).getH5_url())) {
            this.activity.callWebviewActivity(this.activity.provider_list.get(position).getH5_url());
        }
        else {
            this.activity.showToast("未找到url地址");
        }
    }
}
