/*
 * Callback interface that receives a single boolean state value whenever it is reported.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

public interface BooleanCallback {
    void onStateChanged(boolean state);
}
