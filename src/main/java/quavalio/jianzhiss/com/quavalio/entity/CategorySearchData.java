/*
 * Serializable page of GetSecond2ThreeCategoryList items with a flag telling whether another page
 * follows.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class CategorySearchData extends BaseBean {
    private ArrayList<GetSecond2ThreeCategoryList> category_list;
    /**
     * Primitive, so it reads false when never set, which looks the same as having no further page.
     */
    private boolean has_next_page;

    public ArrayList<GetSecond2ThreeCategoryList> getCategory_list() {
        return category_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setCategory_list(ArrayList<GetSecond2ThreeCategoryList> category_list) {
        this.category_list = category_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
