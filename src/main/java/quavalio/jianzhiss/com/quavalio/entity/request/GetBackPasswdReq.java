/*
 * A request carrying a phone number, a new password and the message code together.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetBackPasswdReq extends BaseRequestEntity {
    private String passwd;
    private String phone;
    private String short_message_code;

    /**
     * The arguments come in the order phone, passwd, code, which differs from the field order, and
     * because all three are Strings a swap still compiles; there is no empty constructor, so every
     * instance starts with all three set.
     */
    public GetBackPasswdReq(String phone, String passwd, String short_message_code) {
        this.phone = phone;
        this.passwd = passwd;
        this.short_message_code = short_message_code;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getShort_message_code() {
        return short_message_code;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShort_message_code(String short_message_code) {
        this.short_message_code = short_message_code;
    }
}
