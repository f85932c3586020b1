/*
 * Callback that takes a range as its from and to integer bounds.
 */
package quavalio.jianzhiss.com.quavalio.view;

public interface RangeChangeListener {
    void onRangeChanged(int from, int to);
}
