/*
 * Handles a tap on a provider's add action, and a provider whose status is "1" is ignored.
 * Otherwise a user for whom verifyToken returns false gets an error dialog asking them to log in
 * first. A user with a valid token triggers searchHttpAddCommon for that position.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class ProviderStatusClickListener implements OnItemClickListener {
    final AddCommonActivity activity;

    ProviderStatusClickListener(AddCommonActivity addCommonActivity) {
        super();
        this.activity = addCommonActivity;
    }

    @Override
    public void itemClick(View v, int position) {
        if(!this.activity.provider_list.get(position).getStatus().equalsIgnoreCase("1")) {
            if(!this.activity.verifyToken()) {
                this.activity.startErrorDialog("请先进行登录才能使用添加功能");
            }
            else {
                this.activity.searchHttpAddCommon(position);
            }
        }
    }
}
