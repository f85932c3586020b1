/*
 * An answer whose data is a JsCollect holding the collection_id; data is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.JsCollect;

public class CollectResponse extends BaseResponseEntity {
    private JsCollect data;

    public JsCollect getData() {
        return data;
    }

    public void setData(JsCollect data) {
        this.data = data;
    }
}
