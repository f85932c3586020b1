/*
 * Request holding two string ids, d_common_id and s_common_id, behind plain getters and setters.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class ModifyCommonRankReq extends BaseRequestEntity {
    /**
     * Each id is set separately, and either stays null if its setter is never called.
     */
    private String d_common_id;
    private String s_common_id;

    public String getD_common_id() {
        return d_common_id;
    }

    public String getS_common_id() {
        return s_common_id;
    }

    public void setD_common_id(String d_common_id) {
        this.d_common_id = d_common_id;
    }

    public void setS_common_id(String s_common_id) {
        this.s_common_id = s_common_id;
    }
}
