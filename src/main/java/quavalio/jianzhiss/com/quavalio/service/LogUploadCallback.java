/*
 * Receives the result of one log upload for RecordLogService and keeps the text that was sent. A
 * response whose error code is "0" starts a CleanupTask thread, which strips that text from the
 * cache file. On an error the text stays in the file for the next hourly attempt, but a file over
 * the size limit is deleted.
 */
package quavalio.jianzhiss.com.quavalio.service;

import java.io.File;

import quavalio.jianzhiss.com.quavalio.entity.response.ModifyCommonRankResp;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class LogUploadCallback implements ResponseListener {
	final RecordLogService service;
	final String content;

	LogUploadCallback(RecordLogService service, String content) {
		this.service = service;
		this.content = content;
	}

	public void handleResponse(ModifyCommonRankResp resp) {
		// Any other code leaves the file untouched, so the same text is sent again on a later
		// attempt.
		if (resp.getErrCode().equalsIgnoreCase("0")) {
			new Thread(new CleanupTask(this)).start();
		}

	}

	@Override
	public void onError(JBHError jbhError) {
		File infoFile = new File(TextTools.cachePath + "urlinfos.text");
		if(infoFile.exists()){
			// The size is in whole megabytes, so the file is deleted only at 3 MB or more.
			long fileSize = infoFile.length() / (1024 * 1024);
			if (fileSize > 2) {
				infoFile.delete();
			}
		}
	}

	@Override
	public void onResponse(Object o) {
		// The cast assumes the request was built to deliver a ModifyCommonRankResp.
		handleResponse((ModifyCommonRankResp) o);
	}
}
