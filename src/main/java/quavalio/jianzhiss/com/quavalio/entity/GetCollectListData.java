/*
 * Serializable page of CollectListBody items held under collection_list, with a flag for whether
 * more pages follow.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class GetCollectListData extends BaseBean {

    private ArrayList<CollectListBody> collection_list;
    /**
     * Primitive boolean, false when never set; the list beside it is null until its setter runs.
     */
    private boolean has_next_page;

    public ArrayList<CollectListBody> getCollection_list() {
        return collection_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setCollection_list(ArrayList<CollectListBody> collection_list) {
        this.collection_list = collection_list;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }
}
