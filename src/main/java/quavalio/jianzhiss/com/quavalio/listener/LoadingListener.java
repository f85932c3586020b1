/*
 * Declares callbacks that report when a data load starts and finishes.
 */
package quavalio.jianzhiss.com.quavalio.listener;

public interface LoadingListener {
	/**
	 * 已经开始加载数据
	 */
	void onLoadingStarted();

	/**
	 * 已经加载完成
	 */
	void onLoadingFinished();
}
