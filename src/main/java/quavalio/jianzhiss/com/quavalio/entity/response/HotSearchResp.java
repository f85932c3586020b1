/*
 * Response whose data is a list of MainProviderInfo entries; getData returns the stored ArrayList
 * itself, or null if none was set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;

public class HotSearchResp extends BaseResponseEntity {
    private ArrayList<MainProviderInfo> data;

    public ArrayList<MainProviderInfo> getData() {
        return data;
    }

    public void setData(ArrayList<MainProviderInfo> data) {
        this.data = data;
    }
}
