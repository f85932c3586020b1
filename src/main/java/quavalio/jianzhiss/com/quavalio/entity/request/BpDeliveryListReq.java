/*
 * Asks for one page of deliveries, filtered by type.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

/**
 * type: 0 all, 1 viewed, 2 not viewed.
 */
public class BpDeliveryListReq extends BaseRequestEntity {
    /**
     * page starts at 1 and page_size at 20, so an untouched request asks for the first twenty
     * rows; type starts at 0.
     */
    private int page = 1;
    private int page_size = 20;
    private int type;

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getType() {
        return type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setType(int type) {
        this.type = type;
    }
}
