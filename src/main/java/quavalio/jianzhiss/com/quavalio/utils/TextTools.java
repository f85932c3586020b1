/*
 * Reads and writes text files under cachePath or the storage root. Two of its methods share
 * urlinfos.text: appendSaveFileRandom(context, url) sets the static lock while it appends a line,
 * and modifyFile skips writing whenever lock is set. Reads return an empty string instead of
 * failing, and write errors are logged or printed, not thrown.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class TextTools {

	private static boolean lock = false;

	/**
	 * Computed once, when the class is initialised, so a later change in storage state does not
	 * move the cache folder.
	 */
	public static String cachePath = TextTools.getSDPath() + "/quavalio/cache/infos/";
	// 读取文本文件
	public static String ReadTxtFile(boolean is50, String filePath) {
		String content = "";

		// filePath is relative to cachePath.
		filePath = cachePath + filePath;
		File file = new File(filePath);
		if (!file.exists()) {
			return content;
		} else {
			content = ""; // 文件内容字符串
		}

		// 打开文件
		File textFile = new File(filePath);
		// 如果path是传递过来的参数，可以做一个非目录的判断
		if (textFile.isDirectory()) {
			Log.d("TestFile", "The File doesn't not exist.");
		} else {
			try {
				InputStream instream = new FileInputStream(textFile);
				if (instream != null) {
					InputStreamReader inputreader = new InputStreamReader(
							instream);
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line = "";
					// 分行读取
					int i = 0;
					while ((line = buffreader.readLine()) != null) {
						content += line + "\n";
						// i is incremented only after a line is appended, so with is50 up to 51
						// lines are returned. For example, the 51st line is added, i becomes 51,
						// 51 > 50, and the loop breaks. Each line ends in "\n", read with the
						// platform default charset.
						if (is50 && ++i > 50) {
							break;
						}
					}
					instream.close();// 关闭输入流
				}
			} catch (FileNotFoundException e) {
				Log.d("TestFile", "The File doesn't not exist.");
			} catch (IOException e) {
				Log.d("TestFile", e.getMessage());
			}
		}
		return content;
	}

	/**
	 * 保存至txt 文本追加内容
	 *
	 * @param context
	 *            用于获取设备id
	 * @param url
	 *            给urlinfos.text写的url
	 */
	public static void appendSaveFileRandom(Context context, String url) {
		try {
			// The lock stays set from here until the write ends or an IOException is caught, and
			// while it is set modifyFile does nothing.
			setLock(true);
			String uid = "cid="+ DeviceInfo.cid(context);
			String dt = DateTimeUitls.getFullDateFromTimeStamp(""+ System.currentTimeMillis());
			// Produces one line of the form time=<date>`cid=<id>`url=<url>, with backtick
			// separators.
			String str = "time="+dt+"`"+uid+"`url="+url+"\n";
			// 打开一个随机访问文件流，按读写方式
			RandomAccessFile randomFile = new RandomAccessFile(cachePath + "urlinfos.text", "rw");
			// 文件长度，字节数
			long fileLength = randomFile.length();
			// 将写文件指针移到文件尾。
			randomFile.seek(fileLength);
			// RandomAccessFile.writeBytes writes only the low byte of each char.
			randomFile.writeBytes(str);
			randomFile.close();
			setLock(false);
		} catch (IOException e) {
			setLock(false);
			e.printStackTrace();
		}
	}

	/**
	 * 保存至txt 文本追加内容
	 *
	 * @param fileName
	 *            保存的文件路径
	 * @param saveString
	 *            保存的内容
	 */
	public static void appendSaveFileRandom(String fileName, String saveString) {
		try {
			String str = saveString+"\n";
			// 打开一个随机访问文件流，按读写方式
			RandomAccessFile randomFile = new RandomAccessFile(getSDPath()
					+ "/" + fileName + ".txt", "rw");
			// 文件长度，字节数
			long fileLength = randomFile.length();
			// 将写文件指针移到文件尾。
			randomFile.seek(fileLength);
			randomFile.writeBytes(str);
			randomFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 以UTF-8保存至txt 文本，覆盖原有内容
	 *
	 * @param fileName
	 *            保存的文件路径
	 * @param saveString
	 *            保存的内容
	 */
	public static void appendSaveFileRandomGBK(String fileName, String saveString) {
		try {
			BufferedWriter writer = null;
			if (fileName != null) {
				String path = cachePath + fileName + ".txt";
				File file = new File(path);

				if (!file.exists()) {
					// Creates the parent folders and the file when missing. FileOutputStream opens
					// without the append flag, so the UTF-8 text replaces any earlier contents.
					new File(file.getParent()).mkdirs();
					file.createNewFile();
				}
				try {
					OutputStreamWriter oStreamWriter = new OutputStreamWriter(
						    new FileOutputStream(path),
						    Charset.forName("UTF-8"));
					writer = new BufferedWriter(oStreamWriter, 1024);
				} catch (Exception e) {
					writer = null;
				}
			}
			writer.write(saveString);
			writer.flush();
			writer.close();
		} catch (Exception e) {
			// Exceptions are caught here, including one raised when fileName is null and writer
			// was never set.
			Log.e("moon", e.getMessage(), e);
		}

	}

	public static String getSDPath() {
		// Falls back to the download cache directory when external storage is not mounted.
		File sdDir = Environment.getDownloadCacheDirectory();
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			// 获取根目录
			sdDir = Environment.getExternalStorageDirectory();
		}
		return sdDir.toString();

	}

	public static boolean isLock() {
		return lock;
	}

	// 修改记录
	public static void modifyFile(String str, boolean add) {
		// Returns without writing while the lock is held. add true appends; false truncates
		// urlinfos.text to just this line.
		if(lock){return;}
		try {
			str += "\n";
			// 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
			FileWriter writer = new FileWriter(cachePath + "urlinfos.text", add);
			writer.write(str);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setLock(boolean lock) {
		TextTools.lock = lock;
	}

}
