/*
 * Shows the activity's fileSize divided by 1,000,000 (0xf4240) with an "M" suffix, so 25000000
 * becomes 25M.
 */
package quavalio.jianzhiss.com.quavalio.activity;

class DownloadSizeRunnable implements Runnable {

	final DownloadTask task;

	DownloadSizeRunnable(DownloadTask downloadtask) {
		task = downloadtask;
	}

	public void run() {
		task.activity.update_size.setText((new StringBuilder())
				.append(task.activity.fileSize / 0xf4240).append("M")
				.toString());
	}
}
