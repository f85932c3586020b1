package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;

class FavouriteItemClickListener implements OnItemClickListener {
    final FavourteActivity activity;

    FavouriteItemClickListener(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(View view, int position) {
        final String type = activity.list.get(position).getType();
        final Intent intent = new Intent();
        if (type.equalsIgnoreCase("app")) {
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("url", activity.list.get(position).getUrl());
        } else if (type.equalsIgnoreCase("category")) {
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("url", DataUtils.getConfigBean(activity.getApplicationContext()) + activity.list.get(position).getId());
        } else {
            try {
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", activity.list.get(position).getUrl());
            } catch (Exception e) {
                return;
            }
        }
        activity.lanuchAcitvity(intent);
    }
}
