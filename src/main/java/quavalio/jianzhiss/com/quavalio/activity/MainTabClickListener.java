/*
 * Maps a tab click to the main pager: tab index i becomes the current page, switched with
 * smoothScroll false so it jumps without animation.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.view.main_viewpager.MainViewPagerListener;

class MainTabClickListener implements MainViewPagerListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onTabClick(int i, View view) {
        activity.viewPager.setCurrentItem(i, false);
    }
}
