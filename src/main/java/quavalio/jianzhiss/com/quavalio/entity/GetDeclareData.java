/*
 * Wraps one info string with a getter and a setter, and nothing else.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class GetDeclareData extends BaseBean {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
