package quavalio.jianzhiss.com.quavalio.listener;

/**
 * Callback pair marking when loading starts and when it finishes.
 */
public interface OnLoadingListener {
    void onLoadingStarted();

    void onLoadingFinished();
}
