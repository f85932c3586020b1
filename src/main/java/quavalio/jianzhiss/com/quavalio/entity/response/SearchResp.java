/*
 * Response wrapping a single SearchRespData payload in data beside BaseResponseEntity's fields,
 * with plain getData and setData accessors.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.SearchRespData;

public class SearchResp extends BaseResponseEntity {
    private SearchRespData data;

    public SearchRespData getData() {
        return data;
    }

    public void setData(SearchRespData data) {
        this.data = data;
    }
}
