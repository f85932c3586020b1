/*
 * Plain holder of two boolean flags, delete_common and uv, both false by default; it extends
 * nothing, so it is not Serializable.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class DeleteCommonData {
    private boolean delete_common;
    private boolean uv;

    public boolean isDelete_common() {
        return delete_common;
    }

    public boolean isUv() {
        return uv;
    }

    public void setDelete_common(boolean delete_common) {
        this.delete_common = delete_common;
    }

    public void setUv(boolean uv) {
        this.uv = uv;
    }
}
