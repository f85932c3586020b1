/*
 * Holds short_message_code as an int, which reads 0 if never set; it extends nothing, so it is not
 * Serializable.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class GetShortMsgCodeData {

    private int short_message_code;

    public int getShort_message_code() {
        return short_message_code;
    }

    public void setShort_message_code(int short_message_code) {
        this.short_message_code = short_message_code;
    }
}
