/*
 * Typed getters and setters over SharePreferenceTools, each bound to one fixed preference key. The
 * keys cover the cookie, cid, bpid, mobile, version, date, download id, config bean and the home1
 * to home3 md5 values. Write-only setters store contributeId and the "cache" value. The clear
 * methods overwrite the value with an empty string or 0L instead of removing the key. Because each
 * getter and setter pair shares a key string, renaming a key on one side breaks the other.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.text.TextUtils;

public class DataUtils {

	public static String getCID(Context context) {
		return SharePreferenceTools.get(context, "cid");
	}

	public static String getCookie(Context context) {
		return SharePreferenceTools.get(context, "Cookie");
	}

	public static String gethome1(Context context) {
		return SharePreferenceTools.get(context, "home1md5");
	}

	public static String gethome2(Context context) {
		return SharePreferenceTools.get(context, "home2md5");
	}

	public static String gethome3(Context context) {
		return SharePreferenceTools.get(context, "home3md5");
	}

	public static String getConfigBean(Context context) {
		return SharePreferenceTools.get(context, "storeConfigBean");
	}

	public static String getDate(Context context) {
		return SharePreferenceTools.get(context, "date");
	}

	public static long getDownloadId(Context context) {
		return SharePreferenceTools.getLong(context, "downloadId");
	}

	/**
	 * Returns true when "guide_cookie" is empty or differs, ignoring case, from
	 * DeviceInfo.v(context). After storeGuide writes that same value, this returns false until
	 * DeviceInfo.v returns something else. The key is read twice, once for the empty check and
	 * once for the comparison.
	 */
	public static boolean getGuide(Context context) {
		return TextUtils.isEmpty(SharePreferenceTools.get(context,
                "guide_cookie"))
				|| !SharePreferenceTools.get(context, "guide_cookie")
						.equalsIgnoreCase(DeviceInfo.v(context));
	}

	public static String getMobile(Context context) {
		return SharePreferenceTools.get(context, "mobile");
	}

	public static String getVersionInfo(Context context) {
		return SharePreferenceTools.get(context, "version");
	}

	public static String getbpId(Context context) {
		return SharePreferenceTools.get(context, "bpid");
	}

	public static void storeCID(Context context, String value) {
		SharePreferenceTools.store(context, "cid", value);
	}

	public static void storeCookie(Context context, String value) {
		SharePreferenceTools.store(context, "Cookie", value);
	}

	public static void storeConfigBean(Context context, String value) {
		SharePreferenceTools.store(context, "storeConfigBean", value);
	}

	public static void storeDate(Context context, String value) {
		SharePreferenceTools.store(context, "date", value);
	}

	public static void storeDownloadId(Context context, long value) {
		SharePreferenceTools.store(context, "downloadId", value);
	}

	/**
	 * Stores the value that getGuide compares against, which makes getGuide return false.
	 */
	public static void storeGuide(Context context) {
		SharePreferenceTools.store(context, "guide_cookie",
				DeviceInfo.v(context));
	}

	public static void storeMobile(Context context, String mobile) {
		SharePreferenceTools.store(context, "mobile", mobile);
	}
	/**
	 * Writes under the key "cache", which no getter in this class reads.
	 */
	public static void storeRespCache(Context context, String cacheUri) {
		SharePreferenceTools.store(context,"cache",cacheUri);
	}

	public static void storeVersionInfo(Context context, String version) {
		SharePreferenceTools.store(context, "version", version);
	}

	public static void storebpId(Context context, String value) {
		SharePreferenceTools.store(context, "bpid", value);
	}

	public static void storeContributeId(Context context, String value) {
		SharePreferenceTools.store(context, "contributeId", value);
	}

	public static void storehome1(Context context, String value) {
		SharePreferenceTools.store(context, "home1md5", value);
	}

	public static void storehome2(Context context, String value) {
		SharePreferenceTools.store(context, "home2md5", value);
	}

	public static void storehome3(Context context, String value) {
		SharePreferenceTools.store(context, "home3md5", value);
	}
	public static void clearVersionInfo(Context context){
		SharePreferenceTools.store(context, "version","");
	}
	public static void clearDownloadId(Context context){
		// Resets the id to 0L through the long overload of store, matching getDownloadId's long
		// read.
		SharePreferenceTools.store(context, "downloadId",0L);
	}
	public static void clearCookie(Context context){
		SharePreferenceTools.store(context, "Cookie","");
	}
}
