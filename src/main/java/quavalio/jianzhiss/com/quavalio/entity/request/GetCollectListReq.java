/*
 * Asks for one page of favourites; page starts at 1 and page_size at 20, so an untouched request
 * asks for the first twenty rows.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetCollectListReq extends BaseRequestEntity {
    private int page = 1;
    private int page_size = 20;

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
