/*
 * Adds a single String data field to the shared error-code answer, so one parse yields both the
 * status and the value.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;

/**
 * Answer of my/getBpId: data is the bp id.
 */
public class GetBpIdResp extends BaseResponseEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
