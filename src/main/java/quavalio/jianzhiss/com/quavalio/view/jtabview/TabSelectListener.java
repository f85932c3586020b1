/*
 * Receives the new index and the tab view when BPJTabLayout selects a tab that was not already
 * selected.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.view.View;

public interface TabSelectListener {
    void onTabSelected(int seq, View view);
}
