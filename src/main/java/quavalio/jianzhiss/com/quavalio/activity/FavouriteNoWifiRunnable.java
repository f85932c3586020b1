/*
 * Runnable that stops the favourites screen's progress animation and then calls its noWifi
 * handler, in that order.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class FavouriteNoWifiRunnable implements Runnable {
    final FavourteActivity activity;

    FavouriteNoWifiRunnable(FavourteActivity favoritesActivity) {
        activity = favoritesActivity;
    }

    @Override
    public void run() {
        activity.stopProgressAnim();
        activity.noWifi();
    }
}
