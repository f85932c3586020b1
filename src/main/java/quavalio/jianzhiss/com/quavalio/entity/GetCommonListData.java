/*
 * Serializable page of GetCommonUsedBody entries with a has_next_page flag.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class GetCommonListData extends BaseBean {
    /**
     * Package-private unlike the list field, so code in this package can read it without the
     * getter; it defaults to false.
     */
    boolean has_next_page;
    private ArrayList<GetCommonUsedBody>common_list;

    public ArrayList<GetCommonUsedBody> getCommon_list() {
        return common_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setCommon_list(ArrayList<GetCommonUsedBody> common_list) {
        this.common_list = common_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
