/*
 * Holds one favourites row: two numeric ids, a type string, and the logo, name and url shown for
 * it, each reachable through a plain getter and setter.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * One favourite; type is "app" (opened by url) or "category" (opened by id).
 */
public class CollectListBody extends BaseBean {
    /**
     * collection_id and id are separate ints and both start at 0, so a 0 cannot be told apart from
     * a value that was never set.
     */
    private int collection_id;
    private String create_time;
    private int id;
    private String logo;
    private String name;
    /**
     * type is free text, and nothing here limits it to the two values named above, so readers must
     * handle any other string or null.
     */
    private String type;
    private String url;

    public int getCollection_id() {
        return collection_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
