/*
 * Shutdown hook that clears the owning service's uploading flag.
 */
package quavalio.jianzhiss.com.quavalio.service;

class ShutdownHookThread extends Thread {
	final RecordLogService service;

	ShutdownHookThread(RecordLogService service) {
		super();
		this.service = service;
	}

	public void run() {
		this.service.uploading = false;
	}
}
