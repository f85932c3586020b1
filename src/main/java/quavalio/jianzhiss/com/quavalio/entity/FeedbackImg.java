/*
 * Wraps a single picture path string for feedback, with one getter and setter pair.
 */
package quavalio.jianzhiss.com.quavalio.entity;

/**
 * A picture picked for feedback; img is its local file path.
 */
public class FeedbackImg extends BaseBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
