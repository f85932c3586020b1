/*
 * Response wrapping one GetProviderListData payload in data on top of BaseResponseEntity, read
 * with getData and replaced with setData.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetProviderListData;

public class GetProviderListResponse extends BaseResponseEntity {

    private GetProviderListData data;

    public GetProviderListData getData() {
        return data;
    }

    public void setData(GetProviderListData data) {
        this.data = data;
    }
}
