/*
 * Carries one category's numeric id, logo and name with plain getters and setters; category_id is
 * an int and reads 0 until set, while logo and name read null.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class CategorySearch extends BaseBean {
    private int category_id;
    private String logo;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
