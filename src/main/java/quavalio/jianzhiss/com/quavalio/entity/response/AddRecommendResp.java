/*
 * Response wrapper adding one AddCommonReqData payload, named data, to the fields of
 * BaseResponseEntity, with plain accessors.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.AddCommonReqData;

public class AddRecommendResp extends BaseResponseEntity {
    private AddCommonReqData data;

    public AddCommonReqData getData() {
        return data;
    }

    public void setData(AddCommonReqData data) {
        this.data = data;
    }
}
