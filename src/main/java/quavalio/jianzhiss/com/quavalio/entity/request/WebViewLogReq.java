/*
 * A request carrying one content string to be logged, which is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class WebViewLogReq extends BaseRequestEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
