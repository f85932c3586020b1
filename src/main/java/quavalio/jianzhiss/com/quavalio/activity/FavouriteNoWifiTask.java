package quavalio.jianzhiss.com.quavalio.activity;

class FavouriteNoWifiTask implements Runnable {
    final FavourteActivity activity;

    FavouriteNoWifiTask(final FavourteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopProgressAnim();
        activity.noWifi();
    }
}
