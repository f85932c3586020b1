/*
 * A one-method callback that receives the tapped tab's index and view.
 */
package quavalio.jianzhiss.com.quavalio.view.main_viewpager;

import android.view.View;

/**
 * Told which main tab was tapped.
 */
public interface MainViewPagerListener {

    void onTabClick(int index, View view);
}
