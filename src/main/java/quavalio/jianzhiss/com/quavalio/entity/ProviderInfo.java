/*
 * A title string and a content string with plain getters and setters; both read null until set,
 * and nothing checks them.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class ProviderInfo extends BaseBean {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
