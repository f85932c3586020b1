/*
 * Serializable page of BpDeliveryBean items with a has_next_page flag.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class GetBpDeliveryLisData extends BaseBean {

    private ArrayList<BpDeliveryBean> bp_delivery_list;
    /**
     * False unless set, so an unset flag reads the same as a final page; the list stays null until
     * setBp_delivery_list stores one.
     */
    private boolean has_next_page;

    public ArrayList<BpDeliveryBean> getBp_delivery_list() {
        return bp_delivery_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setBp_delivery_list(ArrayList<BpDeliveryBean> bp_delivery_list) {
        this.bp_delivery_list = bp_delivery_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
