/*
 * Runnable that stops the loading animation on loadingImageView and then switches the category
 * screen to its no-network state.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class CategoryNoWifiTask implements Runnable {
    final CategoryActivity activity;

    CategoryNoWifiTask(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopProgressAnim(activity.loadingImageView);
        activity.noWifi();
    }
}
