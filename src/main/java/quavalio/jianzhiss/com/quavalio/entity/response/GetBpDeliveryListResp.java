/*
 * Response holding a single GetBpDeliveryLisData payload in data on top of BaseResponseEntity,
 * with a getter and setter for it.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetBpDeliveryLisData;

public class GetBpDeliveryListResp extends BaseResponseEntity {
    private GetBpDeliveryLisData data;

    public GetBpDeliveryLisData getData() {
        return data;
    }

    public void setData(GetBpDeliveryLisData data) {
        this.data = data;
    }
}
