/*
 * Paging request that also carries a logo_size string, with a getter and setter per field.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetV2CategoryReq extends BaseRequestEntity {
    private String logo_size;
    private int page;
    /**
     * Unlike GetCategoryReq's default of 20, no default is set here, so page_size is 0 until
     * setPage_size is called.
     */
    private int page_size;

    public String getLogo_size() {
        return logo_size;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setLogo_size(String logo_size) {
        this.logo_size = logo_size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
