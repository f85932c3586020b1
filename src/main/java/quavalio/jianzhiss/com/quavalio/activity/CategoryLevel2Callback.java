/*
 * Fills the second-level category list from a server page and keeps the activity's selection in
 * step with it. A successful reply stores the has-next-page flag, replaces or extends
 * category2List depending on append, and drops the entry matching the activity's categoryId. It
 * then creates or refreshes the level-2 adapter and advances the page counter. On a first page it
 * selects and scrolls to the categoryId entry, inserting an entry built from categoryId and name
 * at the top when none matched. It then requests the level-3 list for the selection when none is
 * loaded yet.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.text.TextUtils;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel2Adapter;
import quavalio.jianzhiss.com.quavalio.entity.GetSecondCategoryV2;
import quavalio.jianzhiss.com.quavalio.entity.response.GetSecondCategoryV2Resp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class CategoryLevel2Callback implements ResponseListener {
    final CategoryActivity activity;
    /**
     * True for a further page appended to the current list; false clears the list so this page
     * replaces it.
     */
    final boolean append;

    CategoryLevel2Callback(final CategoryActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    public void handleLevel2Response(GetSecondCategoryV2Resp response) {
        activity.hideAllErrorLayout();
        activity.stopProgressAnim(activity.loadingImageView);
        if (response.getErrCode().equalsIgnoreCase("0")) {

            activity.V2hasMoreData = response.getData().isHas_next_page();
            final ArrayList<GetSecondCategoryV2> list = response.getData().getData();
            if (!append)
                activity.category2List.clear();
            if (list != null && list.size() != 0) {
                for (GetSecondCategoryV2 category : list) {
                    // Only the first match is removed. The break right after list.remove is needed
                    // because advancing the for-each iterator after a structural change may throw
                    // ConcurrentModificationException.
                    if (category.getCategory_id().equalsIgnoreCase(activity.categoryId)) {
                        // 删除与categoryId相同的分类
                        list.remove(category);
                        break;
                    }
                }
                activity.category2List.addAll(list);
                // The adapter is built once over category2List itself, so later pages only need
                // notifyDataSetChanged.
                if (activity.level2Adapter == null) {
                    activity.level2Adapter = new CategoryLevel2Adapter(activity, activity.category2List, activity);
                    activity.category2.setAdapter(activity.level2Adapter);
                } else {
                    activity.level2Adapter.notifyDataSetChanged();
                }
                // v2page advances and V2isLoading clears only for a non-empty page, so the next
                // request asks for the following page.
                activity.v2page++;
                activity.V2isLoading = false;

                // 找到categoryId相应的position (first page only: a further page keeps the selection and scroll)
                if (!append && !TextUtils.isEmpty(activity.categoryId)) {
                    // Because the match was removed above and a first page cleared the list, this
                    // search only succeeds if the page held a second entry with the same id;
                    // otherwise the insertion below runs when noContains is false.
                    if (activity.category2List.size() > 0) {
                        for (int i = 0; i < activity.category2List.size(); i++) {
                            if (activity.category2List.get(i).getCategory_id().equalsIgnoreCase(activity.categoryId)) {
                                activity.noContains = true;
                                activity.V2position = i;
                                activity.level2Adapter.setSelectedPosition(i);
                                activity.move(i);
                                break;
                            }
                        }
                    }
                    // 找不到的情况那就插入在第二级最前面
                    if (!activity.noContains) {
                        activity.v2 = new GetSecondCategoryV2();
                        activity.v2.setCategory_id(activity.categoryId);
                        activity.v2.setName(activity.name);
                        activity.category2List.add(0, activity.v2);
                        activity.V2position = 0;
                        activity.level2Adapter.setSelectedPosition(0);
                        activity.move(0);
                    }
                }

                // Level-3 items are requested only while category3List is empty. The request uses
                // the id and index of the selected level-2 entry, so the reply can write into that
                // entry.
                if (activity.category3List.size() == 0) {
                    // 获取第三级的列表
                    activity.httpGetV3List(false, activity.category2List.get(activity.V2position).getCategory_id(),
                            activity.V2position);
                }
            } else
                activity.noContent();

        } else {
            activity.serverFail();
        }
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressAnim(activity.loadingImageView);
        // The failure view appears only when nothing is listed yet, so earlier pages stay visible
        // after a failed load-more.
        if (activity.category2List.size() <= 0)
            activity.serverFail();
    }

    @Override
    public void onResponse(Object response) {
        this.handleLevel2Response((GetSecondCategoryV2Resp) response);
    }
}
