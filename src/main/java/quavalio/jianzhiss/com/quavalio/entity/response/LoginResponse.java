/*
 * An answer whose data is a SignInData holding the token; it is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.SignInData;

public class LoginResponse extends BaseResponseEntity {
    private SignInData data;

    public SignInData getData() {
        return data;
    }

    public void setData(SignInData data) {
        this.data = data;
    }
}
