/*
 * Response holding a SignInData payload; @SerializedName ties the data field to the JSON key
 * "data" when Gson reads or writes it.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import com.google.gson.annotations.SerializedName;

import quavalio.jianzhiss.com.quavalio.entity.SignInData;

public class SignInResponse extends BaseResponseEntity {
    @SerializedName("data")
    private SignInData data;

    public SignInData getData() {
        return data;
    }

    public void setData(SignInData data) {
        this.data = data;
    }
}
