/*
 * Holds one delivery row as plain fields with getters and setters, and every field is a String,
 * the viewed flag included, so callers compare text rather than numbers.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * One BP delivery record; is_view is "1" once the receiver has viewed it, else "0".
 */
public class BpDeliveryBean extends BaseBean {
    /**
     * No field has an initializer, so each reads null until a setter fills it, and the getters
     * return the stored values unchanged, so callers must handle null.
     */
    private String create_time;
    private String delivery_object;
    private String delivery_object_organization;
    private String info;
    private String is_view;

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_object() {
        return delivery_object;
    }

    public String getDelivery_object_organization() {
        return delivery_object_organization;
    }

    public String getInfo() {
        return info;
    }

    public String getIs_view() {
        return is_view;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_object(String delivery_object) {
        this.delivery_object = delivery_object;
    }

    public void setDelivery_object_organization(String delivery_object_organization) {
        this.delivery_object_organization = delivery_object_organization;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_view(String is_view) {
        this.is_view = is_view;
    }
}
