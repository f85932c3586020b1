/*
 * Response adding one GetShortMsgCodeData payload in data to BaseResponseEntity, with a getter and
 * setter that store it directly.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetShortMsgCodeData;

public class GetShortMsgCodeResponse extends BaseResponseEntity {
    private GetShortMsgCodeData data;

    public GetShortMsgCodeData getData() {
        return data;
    }

    public void setData(GetShortMsgCodeData data) {
        this.data = data;
    }
}
