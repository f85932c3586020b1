/*
 * A request naming one favourite by its collection_id.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class DelCollectReq extends BaseRequestEntity {
    private int collection_id;

    public DelCollectReq() {
    }

    /**
     * Sets the id at construction; the empty constructor leaves it at 0 for a later setter to
     * fill.
     */
    public DelCollectReq(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }
}
