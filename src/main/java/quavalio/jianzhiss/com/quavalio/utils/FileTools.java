/*
 * File helpers for picking a storage root, reading a file's head and writing a string to a file.
 * getSDPath falls back to the download cache directory when external storage is not mounted.
 * readFile fills a fixed 512-byte buffer with a single read call. saveFile creates missing
 * directories and overwrites the target file. Both readFile and saveFile catch and print I/O
 * errors rather than throwing.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileTools {

	public static String getSDPath() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory().toString() : Environment
				.getDownloadCacheDirectory().toString();
	}

	/**
	 * 读取文件的前512字节并且转化为字符串
	 * 
	 * @param filePath
	 *            路径
	 * @return file转化为字符串
	 */
	public static String readFile(String filePath) {
		byte[] tempbytes = new byte[512];
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(filePath));
			// A single read may return fewer than 512 bytes. The unfilled bytes stay zero and are
			// still decoded into the result.
			fis.read(tempbytes);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Decodes with the platform default charset. A file that failed to open still yields a
		// 512-character string of NUL characters.
		return new String(tempbytes);
	}

	/**
	 * 写入字符串到指定路径的文本文件
	 * 
	 * @param jsonInfo
	 *            字符串信息
	 * @param filePath
	 *            路径
	 * @param fileName
	 *            文件名称
	 */
	public static void saveFile(String jsonInfo, String filePath,
			String fileName) {
		FileOutputStream fos = null;
		try {
			File dir = new File(filePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The path and name are joined without a separator, so filePath must end with one.
			File file = new File(filePath + fileName);
			// FileOutputStream truncates an existing file, so earlier contents are replaced rather
			// than appended to.
			fos = new FileOutputStream(file);
			fos.write(jsonInfo.getBytes());
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
