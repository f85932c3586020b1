/*
 * Response whose data is an ArrayList of GetCommonUsedBody; setData stores the caller's list by
 * reference, so later edits to that list show through getData.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;

public class GetCommonRecommendListResp extends BaseResponseEntity {
    private ArrayList<GetCommonUsedBody> data;

    public ArrayList<GetCommonUsedBody> getData() {
        return data;
    }

    public void setData(ArrayList<GetCommonUsedBody> data) {
        this.data = data;
    }
}
