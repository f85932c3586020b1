/*
 * Category paging request keyed by fid, with plain getters and setters.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

import quavalio.jianzhiss.com.quavalio.entity.BaseBean;

/**
 * Extends BaseBean directly, not BaseRequestEntity.
 */
public class GetCategoryReq extends BaseBean {
    private String fid;
    private int page;
    /**
     * Defaults to 20 while page defaults to 0, so calling only setPage(2) yields page 2 with
     * page_size 20.
     */
    private int page_size=20;

    public String getFid() {
        return fid;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
