/*
 * Response carrying a GetConfigData payload in data beside BaseResponseEntity's fields, with plain
 * getData and setData accessors.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;

public class GetConfigResp extends BaseResponseEntity {
    private GetConfigData data;

    public GetConfigData getData() {
        return data;
    }

    public void setData(GetConfigData data) {
        this.data = data;
    }
}
