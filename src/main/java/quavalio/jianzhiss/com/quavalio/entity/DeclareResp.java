/*
 * Response entity built on BaseResponseEntity whose data payload is one GetDeclareData object,
 * null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;

public class DeclareResp extends BaseResponseEntity {

    private GetDeclareData data;

    public GetDeclareData getData() {
        return data;
    }

    public void setData(GetDeclareData data) {
        this.data = data;
    }
}
