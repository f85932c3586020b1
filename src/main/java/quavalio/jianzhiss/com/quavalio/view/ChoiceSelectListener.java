/*
 * Callback that receives the index of a tapped choice; TextChoiceDialog's option reports 0.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface ChoiceSelectListener {
    void onClick(int which);
}
