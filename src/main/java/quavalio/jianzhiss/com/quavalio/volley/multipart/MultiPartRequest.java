package quavalio.jianzhiss.com.quavalio.volley.multipart;

import java.io.File;
import java.util.Map;

/**
 * A request that carries string and file parts for a multi-part upload.
 */
public interface MultiPartRequest {

	/**
	 * String and file parts are held separately, and each getter returns one kind.
	 */
	void addStringUpload(String name, String value);

	void addFileUpload(String name, File file);

	Map<String, String> getStringUploads();

	Map<String, File> getFileUploads();
}
