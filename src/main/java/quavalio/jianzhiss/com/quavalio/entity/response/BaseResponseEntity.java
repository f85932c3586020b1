/*
 * Subclasses add their own data field beside these two Strings; since errCode is text, a success
 * test must compare it with a string, not with an int.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

import quavalio.jianzhiss.com.quavalio.entity.BaseBean;

/**
 * Every answer carries errCode ("0" on success) and errMsg.
 */
public class BaseResponseEntity extends BaseBean {
    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
