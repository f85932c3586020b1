/*
 * Reacts to page selection in the main pager. It sets the toolbar title from titles and passes a
 * fixed tag for pages 0 to 3 to com.b.a.b.a. When page 0 is selected it also re-runs onResume of
 * the first fragment.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.toolBarTextView.setText(activity.titles[i]);
        // Pages outside 0 to 3 make no com.b.a.b.a call, though titles is still indexed by i
        // above.
        switch (i) {
            case 0:
                com.b.a.b.a(activity.getApplicationContext(),"home");
                break;
            case 1:
                com.b.a.b.a(activity.getApplicationContext(),"common");
                break;
            case 2:
                com.b.a.b.a(activity.getApplicationContext(),"active");
                break;
            case 3:
                com.b.a.b.a(activity.getApplicationContext(),"my");
                break;
        }

        if (i == 0)
        {
            // re-run the home fragment's resume logic when its page is selected
            activity.mFragmentList.get(i).onResume();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
