/*
 * Response entity whose data is a bare list of GetSecond2ThreeCategoryList items, with no paging
 * flag, unlike GetSecond2ThreeCategoryListData.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;

public class GetSecondCategoryListResp extends BaseResponseEntity {

    private ArrayList<GetSecond2ThreeCategoryList> data;

    public ArrayList<GetSecond2ThreeCategoryList> getData() {
        return data;
    }

    public void setData(ArrayList<GetSecond2ThreeCategoryList> data) {
        this.data = data;
    }
}
