/*
 * Serializable search response that wraps one SearchList and a has_next_page flag, so paging state
 * sits beside the lists rather than inside them.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class SearchRespData extends BaseBean {

    private boolean has_next_page;
    private SearchList search_list;

    public SearchList getSearch_list() {
        return search_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }

    public void setSearch_list(SearchList search_list) {
        this.search_list = search_list;
    }
}
