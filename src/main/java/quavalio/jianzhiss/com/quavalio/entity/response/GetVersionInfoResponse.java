/*
 * Response holding one GetVersionInfoData payload in data on top of BaseResponseEntity, accessed
 * through plain getData and setData.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;

public class GetVersionInfoResponse extends BaseResponseEntity {
    private GetVersionInfoData data;

    public GetVersionInfoData getData() {
        return data;
    }

    public void setData(GetVersionInfoData data) {
        this.data = data;
    }
}
