/*
 * Describes the newest release as four strings: where to fetch it, a text note, the version name
 * and a checksum.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * The latest version: sha1 is the hex SHA-1 of the APK at download_url.
 */
public class GetVersionInfoData extends BaseBean {
    private String download_url;
    private String info;
    private String new_version;
    /**
     * Stored exactly as given, with no check of its length or letter case, so comparing it with a
     * computed digest is left to the caller.
     */
    private String sha1;

    public String getDownload_url() {
        return download_url;
    }

    public String getInfo() {
        return info;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getSha1() {
        return sha1;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }
}
