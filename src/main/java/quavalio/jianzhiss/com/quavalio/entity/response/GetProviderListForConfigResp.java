/*
 * Response whose data is an ArrayList of MainProviderBody; the list is held by reference, and
 * getData returns null until one is stored.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.MainProviderBody;

public class GetProviderListForConfigResp extends BaseResponseEntity {
    private ArrayList<MainProviderBody>data;

    public ArrayList<MainProviderBody> getData() {
        return data;
    }

    public void setData(ArrayList<MainProviderBody> data) {
        this.data = data;
    }
}
