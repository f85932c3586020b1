/*
 * Response entity whose data is a list of SuggestRespData entries, each carrying one suggestion
 * string.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;

public class SuggestResp extends BaseResponseEntity{

    private ArrayList<SuggestRespData> data;

    public ArrayList<SuggestRespData> getData() {
        return data;
    }

    public void setData(ArrayList<SuggestRespData> data) {
        this.data = data;
    }
}
