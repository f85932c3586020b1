/*
 * Keeps the feedback image pager's position label in step with the selected page; the scroll
 * callbacks are left empty.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v4.view.ViewPager;

class FeedBackPageChangeListener implements ViewPager.OnPageChangeListener {
    final FeedBackActivity activity;

    FeedBackPageChangeListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(activity.viewpager.getAdapter() != null) {
            // Page indexes start at 0, so page 2 of an adapter with 4 items shows "3/4"; with no
            // adapter the label reads "0/0".
            String label = (position + 1) + "" + "/" + activity.viewpager.getAdapter().getCount();
            activity.mCountView.setText(label);
            return;
        } else {
            activity.mCountView.setText("0/0");
            return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
