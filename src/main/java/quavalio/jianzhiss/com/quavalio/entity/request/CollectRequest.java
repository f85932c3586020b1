/*
 * A request naming the item to collect by an int id and a type string; id reads 0 until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class CollectRequest extends BaseRequestEntity {
    private int id;
    private String type;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
