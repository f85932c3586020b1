/*
 * Response whose data is an ArrayList of Category2Body; setData keeps the passed list by reference
 * rather than copying it.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.Category2Body;

public class MainCategoryiesResp extends BaseResponseEntity {
    private ArrayList<Category2Body> data;

    public ArrayList<Category2Body> getData() {
        return data;
    }

    public void setData(ArrayList<Category2Body> data) {
        this.data = data;
    }
}
