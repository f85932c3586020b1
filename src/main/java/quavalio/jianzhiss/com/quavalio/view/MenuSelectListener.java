/*
 * Callback for CollectMenuDialog that receives the tapped item's index, from 0 to 4.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface MenuSelectListener {
    void onClick(int which);
}
