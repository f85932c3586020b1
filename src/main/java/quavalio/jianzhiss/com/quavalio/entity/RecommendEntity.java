/*
 * Groups a named list of RecommendSubEntity banners under an int type; the setter stores the list
 * object and the getter returns it, the list is null until set, and type reads 0 until set.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class RecommendEntity extends BaseBean {
    private ArrayList<RecommendSubEntity> list;
    private String name;
    private int type;

    public ArrayList<RecommendSubEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setList(ArrayList<RecommendSubEntity> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
