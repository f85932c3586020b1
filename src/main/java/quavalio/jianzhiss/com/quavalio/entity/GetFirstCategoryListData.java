/*
 * Page of CategorySearch items plus a has_next_page flag; it extends nothing, so unlike
 * CategorySearchData it is not Serializable.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

/**
 * 一级分类
 */
public class GetFirstCategoryListData {

    private ArrayList<CategorySearch> category_list;
    /**
     * Primitive boolean, false when never set.
     */
    private boolean has_next_page;

    public ArrayList<CategorySearch> getCategory_list() {
        return category_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setCategory_list(ArrayList<CategorySearch> category_list) {
        this.category_list = category_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
