/*
 * Opens the tapped recommendation's H5 URL through callWebviewActivity. When that URL is null or
 * empty, it logs the item and shows a toast saying no URL was found.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class CommonRecommendClickListener implements OnItemClickListener {
    final AddCommonActivity activity;

    CommonRecommendClickListener(AddCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(View v, int position) {
        // position indexes commonRecommendList directly, so that list must match the rows being
        // shown.
        if(!TextUtils.isEmpty(this.activity.commonRecommendList.get(position).getH5_url())) {
            this.activity.callWebviewActivity(this.activity.commonRecommendList.get(position).getH5_url());
        }
        else {
            Udebug.i("" + this.activity.commonRecommendList.get(position).toString());
            this.activity.showToast("未找到url地址");
        }
    }
}
