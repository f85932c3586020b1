/*
 * Response carrying one GetCollectListData object in data alongside what BaseResponseEntity holds,
 * reached through getData and setData.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetCollectListData;

public class CollecteListResponse extends BaseResponseEntity {

    private GetCollectListData data;

    public GetCollectListData getData() {
        return data;
    }

    public void setData(GetCollectListData data) {
        this.data = data;
    }
}
