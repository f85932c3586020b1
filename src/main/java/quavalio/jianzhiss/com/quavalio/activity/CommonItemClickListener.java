/*
 * Reacts to a tap on a recommended item in AddCommonActivity by asking the server to add it,
 * unless it is already added.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CommonItemClickListener implements OnItemClickListener{

    final AddCommonActivity activity;

    CommonItemClickListener(AddCommonActivity attached) {
        this.activity = attached;
    }

    @Override
    public void itemClick(View view, int position) {
        // Status "1", compared ignoring case, marks an item already added, so a tap on it does
        // nothing. Otherwise a missing login token shows a prompt instead of sending the request.
        if (!activity.commonRecommendList.get(position).getStatus().equalsIgnoreCase("1")) {
            if (!activity.verifyToken()) {
                activity.startErrorDialog("请先进行登录才能使用添加功能");
            }else
                activity.httpAddCommon(position);
        }
    }
}
