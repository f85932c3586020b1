/*
 * Stores a page of third-level categories into the level-2 entry at the given position and shows
 * it in the level-3 list. On success it records the next-page flag both on that entry and in
 * V3hasMoreData, clears the entry's list for a first page, and appends the new items. It then
 * refreshes the existing adapter when appending, or binds a new one to the entry's list. Finally
 * it selects and scrolls to that level-2 position and clears V3isLoading. A non-zero error code
 * changes nothing.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel3Adatper;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.entity.response.GetFirstCategoryListResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class CategoryLevel3Callback implements ResponseListener {
    final CategoryActivity activity;
    /**
     * Index into category2List of the entry whose children are loaded. It is captured when the
     * request is made, so a later change of V2position does not redirect this reply.
     */
    final int position;
    final boolean append;

    CategoryLevel3Callback(final CategoryActivity activity, int position, boolean append) {
        this.activity = activity;
        this.position = position;
        this.append = append;
    }

    public void handleLevel3Response(GetFirstCategoryListResponse response) {
        if (response.getErrCode().equalsIgnoreCase("0")) {
            activity.category2List.get(position).setHasNextPage(response.getData().isHas_next_page());
            activity.V3hasMoreData = response.getData().isHas_next_page();

            if (!append) {
                activity.category2List.get(position).getCategoryV3List().clear();
            }

            final ArrayList<CategorySearch> list = response.getData().getCategory_list();
            if (list != null && list.size() > 0) {
                activity.category2List.get(position).getCategoryV3List().addAll(list);
            }

            if (append) {
                if (activity.level3Adatper != null) {
                    activity.level3Adatper.notifyDataSetChanged();
                }
            } else {
                // The new adapter wraps the entry's own list, so pages appended later reach it
                // through notifyDataSetChanged alone.
                activity.level3Adatper = new CategoryLevel3Adatper(activity, activity.category2List.get(position).getCategoryV3List()
                        , new CategoryItemClickListener(activity));
                activity.category3.setAdapter(activity.level3Adatper);
            }

            activity.move(position);
            activity.V2position = position; // 对应的二级分类位置
            activity.level2Adapter.setSelectedPosition(position);
            activity.V3isLoading = false;

        }
    }

    @Override
    public void onError(JBHError error) {
        // The failure view is shown only when the level-2 list is empty; otherwise the error is
        // dropped and V3isLoading keeps its value.
        if (activity.category2List.size() <= 0)
            activity.serverFail();
    }

    @Override
    public void onResponse(Object response) {
        this.handleLevel3Response((GetFirstCategoryListResponse) response);
    }
}
