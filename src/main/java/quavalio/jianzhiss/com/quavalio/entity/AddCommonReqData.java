/*
 * Plain holder of an add_common string and a use_uv flag that defaults to false; it extends
 * nothing, so it is not Serializable.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class AddCommonReqData {
    private String add_common;
    private boolean use_uv;

    public String getAdd_common() {
        return add_common;
    }

    public boolean isUse_uv() {
        return use_uv;
    }

    public void setAdd_common(String add_common) {
        this.add_common = add_common;
    }

    public void setUse_uv(boolean use_uv) {
        this.use_uv = use_uv;
    }
}
