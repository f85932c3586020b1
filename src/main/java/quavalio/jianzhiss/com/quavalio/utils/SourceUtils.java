/*
 * Builds absolute paths on external storage and picks between a remote prefix and a local path.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.os.Environment;

import java.io.File;

public class SourceUtils
{
	public static String getSdPath(String folderName)
	{
		return Environment.getExternalStorageDirectory().getPath()
				+ File.separator + folderName;
	}

	/**
	 * getSourcePath
	 * 
	 * @param apiPath
	 *            api接口地址
	 * @param localPath
	 *            本地地址
	 * @return 可用的绝对地址
	 */
	public static String getSourcePath(String apiPath, String localPath)
	{
		// A null apiPath returns localPath alone; otherwise the two are joined with no separator,
		// e.g. "api/" + "a.png" gives "api/a.png".
		return null == apiPath ? localPath : apiPath + localPath;
	}
}
