/*
 * Wraps a CategorySearchData payload in the data field on top of BaseResponseEntity; getData
 * returns null when nothing was set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.CategorySearchData;

public class CategorySearchResponseEntity extends BaseResponseEntity {

    private CategorySearchData data;

    public CategorySearchData getData() {
        return this.data;
    }

    public void setData(CategorySearchData data) {
        this.data = data;
    }
}
