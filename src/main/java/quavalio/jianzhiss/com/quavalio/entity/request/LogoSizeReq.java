/*
 * Request carrying only a logo_size string, which stays null until setLogo_size is called.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class LogoSizeReq extends BaseRequestEntity {
    private String logo_size;

    public String getLogo_size() {
        return logo_size;
    }

    public void setLogo_size(String logo_size) {
        this.logo_size = logo_size;
    }
}
