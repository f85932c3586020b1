package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabLayout;

/**
 * Hands the tab bar's changes to MainTabClickListener, which switches the pager.
 */
class MainPagerSwitchListener extends MainTabClickListener implements JTabLayout.JTabLayoutListener {

    MainPagerSwitchListener(MainActivity mainactivity) {
        super(mainactivity);
    }

    @Override
    public void onTabChanged(int index, View v) {
        onTabClick(index, v);
    }
}
