/*
 * Bundles four share strings, content, imageUrl, title and url, each with a plain getter and
 * setter and each null until set; no field is checked or required here, so callers must handle
 * missing values.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class JsShareEntity extends BaseBean {
    private String content;
    private String imageUrl;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
