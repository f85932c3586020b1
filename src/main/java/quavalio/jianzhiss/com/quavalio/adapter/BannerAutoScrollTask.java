/*
 * Runs on a background scheduler thread. It advances the banner index by one, wrapping at the end,
 * and then asks the holder's handler to show that page on the handler's own thread.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.os.Message;

/**
 * Posts messages to MainPageBannerHolder#handler to scroll
 * the ViewPager.
 * <p/>
 */
class BannerAutoScrollTask implements Runnable {

    final MainPageBannerHolder holder;

    BannerAutoScrollTask(MainPageBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {

        if (holder.autoScrollEnabled) {

            // The step is skipped while the pager's getCanDeloy reports true or there are no
            // banners; the size check also keeps the modulo from dividing by zero.
            if (!holder.viewPager.getCanDeloy() && holder.banners != null && holder.banners.size() > 0) {

                // With three banners, index 2 becomes (2 + 1) % 3 = 0, returning to the first.
                holder.currentIndex = (holder.currentIndex + 1) % holder.banners.size();

                Message message = holder.handler.obtainMessage();

                message.what = BannerHandler.MSG_SHOWITEM;

                message.sendToTarget();
            }
        }
    }
}
