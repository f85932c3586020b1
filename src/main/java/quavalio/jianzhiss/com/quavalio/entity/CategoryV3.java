/*
 * Category record that keeps its own id, name, logo and an int fid, and overrides BaseCategory's
 * accessors to use these fields.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class CategoryV3 extends BaseCategory {

    /**
     * These private fields hide the inherited public ones of the same names; constructors and
     * setters here fill only these, so code that reads the inherited fields directly, including
     * BaseCategory.toString, sees them unset.
     */
    private String category_id;
    private int fid;
    private String logo;
    private String name;

    public CategoryV3(String category_id, String name, int fid, String logo) {
        this.category_id = category_id;
        this.name = name;
        this.fid = fid;
        this.logo = logo;
    }

    public CategoryV3() {
    }

    /**
     * Leaves fid at 0 and logo null; the empty constructor leaves every field unset.
     */
    public CategoryV3(String category_id, String name) {
        this.category_id = category_id;
        this.name = name;
    }

    @Override
    public String getCategory_id() {
        return category_id;
    }

    public int getFid() {
        return fid;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    @Override
    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
