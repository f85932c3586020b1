/*
 * Runs on its own thread after a successful log upload. It removes the uploaded text from the
 * cached "urlinfos.text" file and rewrites the file. It then deletes the file if it is still too
 * large.
 */
package quavalio.jianzhiss.com.quavalio.service;

import java.io.File;

import quavalio.jianzhiss.com.quavalio.utils.TextTools;

class CleanupTask implements Runnable {
	final LogUploadCallback callback;

	CleanupTask(LogUploadCallback callback) {
		this.callback = callback;
	}

	public void run() {
		File infoFile = new File(TextTools.cachePath + "urlinfos.text");
		if (infoFile.exists()) {
			String fileContent = TextTools.ReadTxtFile(false, "urlinfos.text");
			// Every occurrence of the uploaded text becomes a newline, so entries logged after the
			// upload was read stay in the file.
			if (fileContent.contains(this.callback.content)) {
				fileContent = fileContent.replace(this.callback.content, "\n");
				TextTools.modifyFile(fileContent, false);
			}

			// File.length is read again after the rewrite. Integer division by 1048576 truncates,
			// so a 2.9 MB file gives 2 and is kept, while a 3 MB file gives 3 and is deleted.
			long fileSize = infoFile.length() / 1048576L;
			if (fileSize > 2L) {
				infoFile.delete();
			}
		}

	}
}
