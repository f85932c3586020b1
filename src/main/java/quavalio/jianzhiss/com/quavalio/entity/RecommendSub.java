/*
 * Three display strings, a description, an image and a title, with plain getters and setters; each
 * is null until set, and none of them is checked.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class RecommendSub extends BaseBean {
    private String des;
    private String img;
    private String title;

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
