/*
 * Holds a level-two category's id, logo and name, plus its child rows as CategorySearch items and
 * a boolean for whether the row is shown expanded.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

/**
 * A level-2 category with its level-3 children; unfold is the list's expanded state.
 */
public class GetSecond2ThreeCategoryList extends BaseBean {
    private int category_id;
    private String logo;
    private String name;
    /**
     * The setter stores this list object and the getter returns that same object, so changes made
     * through the getter reach this bean; it is null until set.
     */
    private ArrayList<CategorySearch> sub_category;
    /**
     * unfold starts false, so every row begins collapsed until setUnfold(true) is called.
     */
    private boolean unfold;

    public int getCategory_id() {
        return category_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategorySearch> getSub_category() {
        return sub_category;
    }

    public boolean isUnfold() {
        return unfold;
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

    public void setSub_category(ArrayList<CategorySearch> sub_category) {
        this.sub_category = sub_category;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }
}
