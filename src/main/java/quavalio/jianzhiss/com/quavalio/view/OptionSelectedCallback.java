/*
 * Receives the position the option dialog was shown with, once its option is tapped.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface OptionSelectedCallback {

    void onOptionSelected(int pos);
}
