/*
 * Serializable payload describing a provider list: the ProviderList items, their category name and
 * sort settings, share data, a collection id, a numeric type and a sub_type string.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

/**
 * @desp Request GetProviderList 请求到的参数
 */

public class GetProviderListData extends BaseBean {

    /**
     * Typed as Object, so its structure is not fixed here; code using it has to check the runtime
     * type before casting.
     */
    private Object order_by_list;
    /**
     * Unlike order_by_list, a plain string.
     */
    private String order_by;
    private String category_name;
    private JsShareEntity share;
    /**
     * These int fields read 0 when never set, so a stored 0 cannot be told apart from an absent
     * value.
     */
    private int collection_id;
    private int type;
    /**
     * Null until setProvider_list runs; the setter stores the caller's list object itself.
     */
    private ArrayList<ProviderList> provider_list;
    private String sub_type;

    public String getCategory_name() {
        return category_name;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public String getOrder_by() {
        return order_by;
    }

    public Object getOrder_by_list() {
        return order_by_list;
    }

    public ArrayList<ProviderList> getProvider_list() {
        return provider_list;
    }

    public JsShareEntity getShare() {
        return share;
    }

    public String getSub_type() {
        return sub_type;
    }

    public int getType() {
        return type;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setOrder_by_list(Object order_by_list) {
        this.order_by_list = order_by_list;
    }

    public void setProvider_list(ArrayList<ProviderList> provider_list) {
        this.provider_list = provider_list;
    }

    public void setShare(JsShareEntity share) {
        this.share = share;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
