/*
 * Callback reporting whether a dialog changed, with an error message.
 */
package quavalio.jianzhiss.com.quavalio.listener;

public interface DialogChangeListener {
    void dialogChange(boolean isChanged,String errorMsg);
}
