/*
 * Serializable wrapper for a list of CategorySearch items held under sub_category.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class Category_list extends BaseBean {
    /**
     * Package-private, so code in this package can reach it without the accessors.
     */
    ArrayList<CategorySearch> sub_category;

    public ArrayList<CategorySearch> getSub_category() {
        return sub_category;
    }

    public void setSub_category(ArrayList<CategorySearch> sub_category) {
        this.sub_category = sub_category;
    }
}
