/*
 * A request carrying a single int category_id, which reads 0 until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class CategoryIdReq extends BaseRequestEntity {
    private int category_id;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
