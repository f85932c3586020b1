/*
 * A request carrying one content string of feedback text, which is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class FeedBackReq extends BaseRequestEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
