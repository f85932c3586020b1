/*
 * Sends a keyword with a page_size that starts at 20; unlike the search request, it has no page
 * field.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class SuggestReq extends BaseRequestEntity {
    private String keyword;
    private int page_size = 20;

    public String getKeyword() {
        return keyword;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
