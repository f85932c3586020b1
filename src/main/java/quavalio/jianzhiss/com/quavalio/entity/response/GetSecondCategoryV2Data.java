/*
 * One page of GetSecondCategoryV2 entries plus a flag telling whether another page follows;
 * GetSecondCategoryV2Resp carries it as its data.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.BaseBean;
import quavalio.jianzhiss.com.quavalio.entity.GetSecondCategoryV2;

public class GetSecondCategoryV2Data extends BaseBean {
    private ArrayList<GetSecondCategoryV2> category_list;
    private boolean has_next_page;//是否含有下一页

    /**
     * Returns category_list; the getData and setData pair works on that field, since no field here
     * is called data.
     */
    public ArrayList<GetSecondCategoryV2> getData() {
        return category_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setData(ArrayList<GetSecondCategoryV2> category_list) {
        this.category_list = category_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
