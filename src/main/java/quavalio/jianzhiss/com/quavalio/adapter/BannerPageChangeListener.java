package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v4.view.ViewPager;

/**
 * An OnPageChangeListener listens page change events in order to make some
 * operations, such as enable-auto-scroll.
 * 
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainPageBannerHolder holder;

    final MainPageAdapter adapter;

    BannerPageChangeListener(MainPageBannerHolder holder, MainPageAdapter adapter) {
        this.holder = holder;

        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {

        // Keeps the indicator and currentIndex in step with manual swipes, so the next auto-scroll
        // tick moves on from the page the user chose.
        if (holder.pageControl != null) {
            holder.pageControl.setCurrentItem(position);
        }

        holder.currentIndex = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Auto-scroll resumes only once the pager is fully at rest. Dragging and settling pause it
        // so the timer does not fight the user's swipe.
        switch (state) {
            // State 0 is when the page is not in the process of being scrolled.
            case ViewPager.SCROLL_STATE_IDLE:
                holder.autoScrollEnabled = true;
                break;
            // State 1 is when the user grabs the pager.
            case ViewPager.SCROLL_STATE_DRAGGING:
                holder.autoScrollEnabled = false;

                break;
            // State 2 is when the user lets go and the pager has been set in
            // motion. It's coming to a rest at some point.
            case ViewPager.SCROLL_STATE_SETTLING:
                holder.autoScrollEnabled = false;
                break;
        }
    }
}
