/*
 * Data holder for an info text, a logo and a URL, each read and written through plain accessors,
 * extending BaseBean.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class ActiveEntiy extends BaseBean {
    private String info;
    private String logo;
    private String url;

    public String getInfo() {
        return info;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
