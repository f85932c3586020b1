/*
 * Routes a tap on a favourites item by its type, reading the item from searchList at the tapped
 * position. The app type and any unknown type open WebViewActivity with the item's url. The
 * category type opens the ranking pages for the item's id and returns without launching an intent.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class FavouriteItemClickListener implements OnItemClickListener {
    final FavourteActivity activity;

    FavouriteItemClickListener(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(View view, int position) {
        final String type = activity.searchList.get(position).getType();
        final Intent intent = new Intent();
        if (type.equalsIgnoreCase("app")) {
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("url", activity.searchList.get(position).getUrl());
        } else if (type.equalsIgnoreCase("category")) {
            activity.startRankingPages(activity.searchList.get(position).getId());
            return;
        } else {
            // For unknown types, any exception while reading the url or filling the intent
            // abandons the tap silently.
            try {
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", activity.searchList.get(position).getUrl());
            } catch (Exception e) {
                return;
            }
        }
        activity.lanuchAcitvity(intent);
    }
}
