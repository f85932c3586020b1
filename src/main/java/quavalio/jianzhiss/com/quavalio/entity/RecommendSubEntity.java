/*
 * Holds one banner's image string, a target category_id, an int type and a url.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * A banner: type 1 with a category_id opens that category, otherwise url is opened.
 */
public class RecommendSubEntity extends BaseBean {
    private String banner;
    private int category_id;
    /**
     * type and category_id both start at 0, so a bean with neither value set takes the url branch
     * described above.
     */
    private int type;
    private String url;

    public String getBanner() {
        return banner;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
