/*
 * Carries a user suggestion as four Strings: a category, a name, a reason and a type.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

/**
 * type "0" recommends a category, "1" a product.
 */
public class RecommendReq extends BaseRequestEntity {
    private String category;
    private String name;
    private String reason;
    /**
     * type is text, so the values above must be sent as the strings "0" or "1", not as ints; it is
     * null until set.
     */
    private String type;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }
}
