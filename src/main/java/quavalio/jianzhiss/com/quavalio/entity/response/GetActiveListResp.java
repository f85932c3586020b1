/*
 * Response whose data is a list of ActiveBody entries; getData hands back the stored ArrayList
 * itself, not a copy.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.ActiveBody;

public class GetActiveListResp extends BaseResponseEntity {
    private ArrayList<ActiveBody> data;

    public ArrayList<ActiveBody> getData() {
        return data;
    }

    public void setData(ArrayList<ActiveBody> data) {
        this.data = data;
    }
}
