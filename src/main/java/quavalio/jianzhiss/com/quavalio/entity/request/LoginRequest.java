/*
 * Phone and password pair fixed at construction, with no getters or setters declared.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class LoginRequest extends BaseRequestEntity {
    private String phone;

    private String passwd;

    public LoginRequest(String phone, String passwd) {
        this.phone = phone;
        this.passwd = passwd;
    }
}
