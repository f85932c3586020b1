/*
 * Asks for a text message code for a phone number, sending a ticket string and an int type with
 * it.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

/**
 * type 2 asks for a code to reset the password.
 */
public class GetShortMsgCodeReq extends BaseRequestEntity {
    private String phone;
    private String ticket;
    /**
     * type starts at 0, so a caller that wants the reset code must set 2 explicitly.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public String getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }
}
