/*
 * Sign-in body whose four string fields Gson maps to JSON keys through @SerializedName.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

import com.google.gson.annotations.SerializedName;

public class SignInRequest {
    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("short_message_code")
    private String short_message_code;

    @SerializedName("passwd")
    private String passwd;

    /**
     * Arguments run phone, passwd, short_message_code, email, which is not the field order. Under
     * Gson's default settings, a null argument is left out of the JSON.
     */
    public SignInRequest(String phone, String passwd, String short_message_code, String email) {
        this.phone = phone;
        this.passwd = passwd;
        this.short_message_code = short_message_code;
        this.email = email;

    }
}
