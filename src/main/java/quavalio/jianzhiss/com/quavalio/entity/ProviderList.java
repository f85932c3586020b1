/*
 * One ranking row with two int ids, a logo, a name, a url and a boolean state, all reached through
 * plain getters and setters.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * A ranking row; collection_id is above 0 when the user has collected it, isExposed is its expanded state.
 */
public class ProviderList extends BaseBean {
    /**
     * Starts at 0, so a fresh row reads as not collected until a positive value is set.
     */
    private int collection_id;
    private int id;
    /**
     * Starts false, so every row begins collapsed; setIsExposed is the only way to change it.
     */
    private boolean isExposed;
    private String logo;
    private String name;
    private String url;

    public int getCollection_id() {
        return collection_id;
    }

    public int getId() {
        return id;
    }

    public boolean isExposed() {
        return isExposed;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsExposed(boolean isExposed) {
        this.isExposed = isExposed;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
