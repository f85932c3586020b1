/*
 * Turns MSG_SHOWITEM messages from the auto-scroll task into a page change on this handler's
 * thread, moving the pager to the holder's currentIndex.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Handler to update ViewPager
 * <p/>
 */
class BannerHandler extends Handler {

    final MainPageBannerHolder holder;

    BannerHandler(MainPageBannerHolder holder) {
        this.holder = holder;
    }

    public static final int MSG_SHOWITEM = 1000;
    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any message callback or handleMessage runs before the
        // switch below.
        super.dispatchMessage(msg);

        switch (msg.what) {

            case MSG_SHOWITEM:
                // Nothing happens until refreshBanners has created the banner adapter, so earlier
                // ticks are dropped.
                if (holder.viewPager != null && holder.bannerAdapter != null) {
                    //设置显示在哪一页面
                    holder.viewPager.setCurrentItem(holder.currentIndex);
                }
                break;
            default:
                break;
        }
    }
}
