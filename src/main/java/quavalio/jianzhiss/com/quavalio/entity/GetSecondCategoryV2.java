/*
 * Category from BaseCategory extended with paging state for loading its CategorySearch children
 * page by page.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class GetSecondCategoryV2 extends BaseCategory {

    /**
     * Paging starts at page 1, not 0, and hasNextPage starts false.
     */
    private int page = 1;
    private boolean hasNextPage;

    /**
     * Created empty so getCategoryV3List returns a list at once; setCategoryV3List replaces it,
     * and passing null makes the getter return null.
     */
    private ArrayList<CategorySearch> categoryV3List = new ArrayList<>();

    public ArrayList<CategorySearch> getCategoryV3List() {
        return categoryV3List;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setCategoryV3List(ArrayList<CategorySearch> categoryV3List) {
        this.categoryV3List = categoryV3List;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
