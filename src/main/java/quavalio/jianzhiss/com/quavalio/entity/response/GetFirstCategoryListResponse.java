/*
 * Response that adds a single GetFirstCategoryListData payload, stored in data, to
 * BaseResponseEntity; getData returns null if nothing was set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetFirstCategoryListData;

public class GetFirstCategoryListResponse extends BaseResponseEntity {
    private GetFirstCategoryListData data;

    public GetFirstCategoryListData getData() {
        return data;
    }

    public void setData(GetFirstCategoryListData data) {
        this.data = data;
    }
}
