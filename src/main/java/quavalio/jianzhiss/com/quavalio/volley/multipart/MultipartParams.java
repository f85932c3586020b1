/*
 * Supplies the text fields and the files of a multipart upload, each keyed by name.
 */
package quavalio.jianzhiss.com.quavalio.volley.multipart;

import java.io.File;
import java.util.Map;

public interface MultipartParams {

	public Map<String,String> getStringUploads();

	public Map<String,File> getFileUploads();

}
