/*
 * Serializable record of one common-list entry: ids, display strings, a route, an h5_url and a
 * status, plus client-side flags for whether it can be added, its ordering position and whether it
 * is being edited.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class GetCommonUsedBody extends BaseBean {

    /**
     * Boxed Long, so it can be null, and it is distinct from the String id below.
     */
    private Long _id;
    private String id;

    /**
     * These strings start as "", so their getters return an empty string rather than null unless a
     * setter passes null; canAdd starts true and seq at 0.
     */
    private String name = "";

    private String route = "";

    private String logo = "";

    private String h5_url = "";

    private String status = "";

    private String common_id = "";
    //可添加
    private boolean canAdd = true;
    //排序
    private int seq = 0;
    /**
     * Defaults to false; its setter is named setIsEditing while the getter is isEditing.
     */
    private boolean isEditing;

    public String getCommon_id() {
        return common_id;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public int getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
