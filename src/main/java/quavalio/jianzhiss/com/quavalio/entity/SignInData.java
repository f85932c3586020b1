/*
 * Wraps the token string that LoginResponse carries as its data; it is null until set.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class SignInData extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
