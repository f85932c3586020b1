/*
 * Lets a view report whether pulling down or pulling up may start a refresh.
 */
package quavalio.jianzhiss.com.quavalio.view.pulltorefresh;

public interface Pullable {
    /**
     * 判断是否可以下滑刷新。
     */
    public boolean canPullDown();

    /**
     * 判断是否可以上滑刷新。
     */
    public boolean canPullUp();

}
