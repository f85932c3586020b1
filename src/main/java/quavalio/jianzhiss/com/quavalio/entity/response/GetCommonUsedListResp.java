/*
 * Response with one GetCommonListData payload in data, added to BaseResponseEntity and exposed
 * through plain getData and setData.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetCommonListData;

public class GetCommonUsedListResp extends BaseResponseEntity {
    private GetCommonListData data;

    public GetCommonListData getData() {
        return data;
    }

    public void setData(GetCommonListData data) {
        this.data = data;
    }
}
