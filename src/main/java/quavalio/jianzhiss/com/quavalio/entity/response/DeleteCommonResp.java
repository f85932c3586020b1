/*
 * An answer whose data is a DeleteCommonData object, read through getData; it is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.DeleteCommonData;

public class DeleteCommonResp extends BaseResponseEntity {
    private DeleteCommonData data;

    public DeleteCommonData getData() {
        return data;
    }

    public void setData(DeleteCommonData data) {
        this.data = data;
    }
}
