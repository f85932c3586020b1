/*
 * Waits two seconds, then posts SplashNavigateRunnable to the UI thread. Because it sleeps, it has
 * to run on a background thread.
 */
package quavalio.jianzhiss.com.quavalio.activity;

/**
 * 启动页面延时跳转
 */
class SplashDelayRunnable implements Runnable {

	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	public void run() {
		try {
			Thread.sleep(2000L);
			activity.runOnUiThread(new SplashNavigateRunnable(this));
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
	}
}
