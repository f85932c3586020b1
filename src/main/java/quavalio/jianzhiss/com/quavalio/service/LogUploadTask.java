/*
 * Timer job that asks RecordLogService to try an upload on each tick.
 */
package quavalio.jianzhiss.com.quavalio.service;

import java.util.TimerTask;

class LogUploadTask extends TimerTask {
	final RecordLogService service;

	LogUploadTask(RecordLogService service) {
		super();
		this.service = service;
	}

	public void run() {
		this.service.startUploadIfWifi();
	}
}
