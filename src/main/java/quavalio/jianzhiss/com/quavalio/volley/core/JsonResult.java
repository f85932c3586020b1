/*
 * Holds the payload of a server answer; Gson sets r by reflection.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

/**
 * The answer envelope {"r": T}.
 */
public class JsonResult<T> {

    private T r;

    public T getR() {
        return r;
    }

    public void setR(T r) {
        this.r = r;
    }
}
