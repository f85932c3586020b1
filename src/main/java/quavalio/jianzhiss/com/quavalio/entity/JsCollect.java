/*
 * Holds the collection_id int that CollectResponse returns as its data; it reads 0 until set.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class JsCollect extends BaseBean {
    private int collection_id;

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }
}
