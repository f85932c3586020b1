/*
 * Response carrying one GetrecommendListData payload in data alongside BaseResponseEntity's
 * fields; setData replaces any earlier payload outright.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.GetrecommendListData;

public class GetRecommendListResponse extends BaseResponseEntity {
    private GetrecommendListData data;

    public GetrecommendListData getData() {
        return data;
    }

    public void setData(GetrecommendListData data) {
        this.data = data;
    }
}
