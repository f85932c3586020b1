/*
 * Provider-list request holding a category_id and an order_by string behind plain getters and
 * setters.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetProviderListReq extends BaseRequestEntity {
    /**
     * Stays 0 until set, and order_by stays null until set.
     */
    private int category_id;
    private String order_by;

    public int getCategory_id() {
        return category_id;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }
}
