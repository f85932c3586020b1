/*
 * Serializable wrapper around a list of RecommendEntity items, with no paging flag; the list is
 * null until setRecommend_list stores one.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class GetrecommendListData extends BaseBean {

    private ArrayList<RecommendEntity> recommend_list;

    public ArrayList<RecommendEntity> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(ArrayList<RecommendEntity> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
