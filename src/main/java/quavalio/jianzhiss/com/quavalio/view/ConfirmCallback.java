/*
 * Receives the position of the option tapped in the confirm dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface ConfirmCallback {

    void onClick(int pos);

}
