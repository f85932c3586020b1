/*
 * Serializable holder pairing a name with a list of ActiveEntiy items; the list's accessors are
 * named getList and setList but read and write the active_list field.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class ActiveBody extends BaseBean{
    private String name;
    private ArrayList<ActiveEntiy> active_list;

    public ArrayList<ActiveEntiy> getList() {
        return active_list;
    }

    public String getName() {
        return name;
    }

    public void setList(ArrayList<ActiveEntiy> list) {
        this.active_list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
