/*
 * Opens the ranking pages for a third-level category tapped under the currently selected
 * second-level entry (V2position). The position indexes that entry's level-3 list, and taps are
 * ignored while that list is null or empty.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

class CategoryItemClickListener implements OnItemClickListener {
    final CategoryActivity activity;

    CategoryItemClickListener(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemClick(View view, int position) {
        if (activity.category2List.get(activity.V2position).getCategoryV3List() != null) {
            if (activity.category2List.get(activity.V2position).getCategoryV3List().size() != 0) {
                // 点击了分类，跳转到排行榜页
                activity.startRankingPages(activity.category2List.get(activity.V2position).getCategoryV3List().get(position).getCategory_id() + "");
            }
        }
    }
}
