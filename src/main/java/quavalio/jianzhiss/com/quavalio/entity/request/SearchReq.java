/*
 * Asks for one page of search results for a keyword and a type string.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

/**
 * keyword goes into the query as given, so callers URL-encode it.
 */
public class SearchReq extends BaseRequestEntity {
    private String keyword;
    /**
     * page starts at 1 and page_size at 20, so an untouched request asks for the first twenty
     * results.
     */
    private int page = 1;
    private int page_size = 20;
    /**
     * type is a String and stays null until it is set.
     */
    private String type;

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getType() {
        return type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setType(String type) {
        this.type = type;
    }
}
