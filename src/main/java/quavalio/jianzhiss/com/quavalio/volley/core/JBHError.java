/*
 * Holds a numeric error code and, for network failures, the Volley error itself; setVolleyError
 * stores the error and derives the code from its type.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import quavalio.jianzhiss.com.quavalio.entity.BaseBean;

public class JBHError extends BaseBean {

    private int errorCode;
    VolleyError volleyError;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Example: a TimeoutError sets 9001, a ServerError 9002 and a NoConnectionError 9003. An error
     * of any other type, such as AuthFailureError, leaves errorCode as it was, which is 0 on a new
     * instance.
     */
    public void setVolleyError(VolleyError error) {

        volleyError = error;
        if(error instanceof TimeoutError){
            this.errorCode = 9001;
        }else if(error instanceof ServerError){
            this.errorCode = 9002;
        }else if(error instanceof NoConnectionError){
            this.errorCode = 9003;
        }
    }

    @Override
    public String toString() {
        return "JBHError{" +
                "volleyError=" + volleyError +
                '}';
    }
}
