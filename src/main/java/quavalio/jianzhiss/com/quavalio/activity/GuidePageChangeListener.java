/*
 * Drives the guide screen's pager. It moves the page indicator with the selected page and shows
 * the skip button only on the last image. When a scroll state change arrives while the edge effect
 * is unfinished, it leaves for MainActivity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // leave the guide while the edge effect is still running
        if (activity.edgeEffect != null && !activity.edgeEffect.isFinished())
        {
            // finish() follows startActivity so the guide is removed from the back stack.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onPageSelected(int i) {
        if(i - 1 > activity.pageControl.getCount()) {
            activity.pageControl.setCurrentItem(i - 1);
        }
            // pageControl always ends on i, whatever the check above did.
            activity.pageControl.setCurrentItem(i);
            // Skip shows only on the last guide page; INVISIBLE keeps its layout space.
            if(activity.imageIds.length - 1 == i) {
                activity.skipButton.setVisibility(View.VISIBLE);
            } else {
                activity.skipButton.setVisibility(View.INVISIBLE);
            }
    }
}
