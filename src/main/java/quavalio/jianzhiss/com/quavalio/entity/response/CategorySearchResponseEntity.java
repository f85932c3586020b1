package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.CategorySearchData;

public class CategorySearchResponseEntity extends BaseResponseEntity {

    private CategorySearchData data;

    public CategorySearchData getData() {
        return this.data;
    }

    /**
     * The parameter is named categoryList, but it is a CategorySearchData stored as data.
     */
    public void setData(CategorySearchData categoryList) {
        this.data = categoryList;
    }
}
