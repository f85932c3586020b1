/*
 * Receives the index reported by the option click listeners: 0 for the first option and 1 for the
 * second.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface OptionCallback {

    void onClick(int pos);
}
