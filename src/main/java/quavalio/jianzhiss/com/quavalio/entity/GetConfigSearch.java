/*
 * Two independent hint strings, one for each search box, with plain accessors; either reads null
 * until set, since neither field has a default.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * Hint texts of the home and favourites search boxes.
 */
public class GetConfigSearch extends BaseBean {
    private String collect;
    private String index;

    public String getCollect() {
        return collect;
    }

    public String getIndex() {
        return index;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
