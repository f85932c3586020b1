/*
 * Receives the new index and the tab view when JTabRankingLayout selects a tab that was not
 * already selected.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.view.View;

public interface RankingTabSelectListener {
    void onRankingTabSelected(int seq, View view);
}
