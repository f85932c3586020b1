/*
 * Response whose data is a list of RecommendSubEntity items; getData returns the very list stored,
 * so callers who modify it change this response.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;

public class GetIndexBannerListResp extends BaseResponseEntity {
    private ArrayList<RecommendSubEntity>data;

    public ArrayList<RecommendSubEntity> getData() {
        return data;
    }

    public void setData(ArrayList<RecommendSubEntity> data) {
        this.data = data;
    }
}
