/*
 * Response that holds one GetSecond2ThreeCategoryListData payload in data, on top of
 * BaseResponseEntity, with a plain getter and setter.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetSecond2ThreeCategoryListData;

public class GetSecond2ThreeCategoryListResponse extends BaseResponseEntity {

    private GetSecond2ThreeCategoryListData data;

    public GetSecond2ThreeCategoryListData getData() {
        return data;
    }

    public void setData(GetSecond2ThreeCategoryListData data) {
        this.data = data;
    }
}
