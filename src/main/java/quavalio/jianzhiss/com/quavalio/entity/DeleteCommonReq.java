/*
 * Request entity built on BaseRequestEntity that adds one common_id string, null until
 * setCommon_id is called.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import quavalio.jianzhiss.com.quavalio.entity.request.BaseRequestEntity;

public class DeleteCommonReq extends BaseRequestEntity {
    private String common_id;

    public String getCommon_id() {
        return common_id;
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }
}
