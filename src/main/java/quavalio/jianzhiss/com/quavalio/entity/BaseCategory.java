/*
 * Serializable category record with id, name and logo strings, reachable both as public fields and
 * through accessors; toString prints all three.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class BaseCategory extends BaseBean {

    /**
     * Public, so code can read or write them directly; CategoryV3 declares private fields with
     * these names and overrides the accessors, so for its objects these fields stay unset.
     */
    public String category_id;
    public String name;
    public String logo;

    public String getCategory_id() {
        return category_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BaseCategory{" +
                "category_id='" + category_id + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
