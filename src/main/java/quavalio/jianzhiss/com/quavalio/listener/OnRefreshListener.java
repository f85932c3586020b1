package quavalio.jianzhiss.com.quavalio.listener;

/**
 * Single callback for a refresh request, with no arguments.
 */
public interface OnRefreshListener {
    void onRefresh();
}
