/*
 * A request carrying the current password and the new one as two strings; nothing here checks that
 * they differ or that either one is set.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class ModifyPwdReq extends BaseRequestEntity {
    private String old_passwd;
    private String passwd;

    public String getOld_passwd() {
        return old_passwd;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setOld_passwd(String old_passwd) {
        this.old_passwd = old_passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
