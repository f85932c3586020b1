/*
 * Serializable description of one provider: identifiers, name, logo, info and slogan text, several
 * URLs, a route, a status and counters, all held as strings.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class MainProviderInfo extends BaseBean {

    /**
     * Separate download URLs for Android and iOS, plus h5_url, pc_url and url further down;
     * nothing here picks one, so callers choose which to open.
     */
    private String dl_url_android;
    private String dl_url_ios;
    private String h5_url;
    private String id;
    private String info;
    private String logo;
    private String name;
    private String pc_url;
    private String rank_id;
    /**
     * receive_num, use_pv and use_uv are held as strings, so any arithmetic on them needs parsing
     * first and must allow for null or text that is not a number.
     */
    private String receive_num;
    private String route;
    /**
     * slogan starts as "" and status as "0", so these two never read null unless a setter passes
     * null; every other field starts null.
     */
    private String slogan = "";
    /**
     * The status value is the string "0", not an int, so compare it with equals rather than ==.
     */
    private String status = "0";
    private String url;
    private String use_pv;
    private String use_uv;

    public String getDl_url_android() {
        return dl_url_android;
    }

    public String getDl_url_ios() {
        return dl_url_ios;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getRank_id() {
        return rank_id;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public String getRoute() {
        return route;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUse_pv() {
        return use_pv;
    }

    public String getUse_uv() {
        return use_uv;
    }

    public void setDl_url_android(String dl_url_android) {
        this.dl_url_android = dl_url_android;
    }

    public void setDl_url_ios(String dl_url_ios) {
        this.dl_url_ios = dl_url_ios;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUse_pv(String use_pv) {
        this.use_pv = use_pv;
    }

    public void setUse_uv(String use_uv) {
        this.use_uv = use_uv;
    }
}
