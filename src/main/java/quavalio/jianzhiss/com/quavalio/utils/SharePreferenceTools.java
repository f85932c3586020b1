/*
 * Reads and writes typed values in a single private SharedPreferences file shared by all methods.
 * Getters fall back to a default when the key is missing. Each store method and clear opens an
 * editor, changes it and commits synchronously.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceTools {

	public final static String sharePreferenceName = "com.shinetech.itailor";

	public static void clear(Context context) {
		// Removes every key in the shared file. The boolean result of commit is ignored here and
		// in every store method.
		SharedPreferences settings = context.getSharedPreferences(
				sharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	public static String get(Context context, String key) {
		String value = null;
		// A null context yields null, while a missing key yields the empty string, so callers can
		// tell the two apart.
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					sharePreferenceName, Context.MODE_PRIVATE);

			value = sp.getString(key, "");
		}
		return value;
	}

	public static boolean getBool(Context context, String key) {
		boolean value = false;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					sharePreferenceName, Context.MODE_PRIVATE);

			value = sp.getBoolean(key, false);
		}
		return value;
	}

	public static float getFolat(Context context, String key) {
		// The defaults differ: a null context gives 0.0, but a missing key gives 0.8.
		float value = 0.0f;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					sharePreferenceName, Context.MODE_PRIVATE);

			value = sp.getFloat(key, 0.8f);
		}
		return value;
	}

	public static int getInt(Context context, String key) {
		int value = 0;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					sharePreferenceName, Context.MODE_PRIVATE);

			value = sp.getInt(key, 0);
		}
		return value;
	}

	public static long getLong(Context context, String key) {
		long value = 0;
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					sharePreferenceName, Context.MODE_PRIVATE);
			value = sp.getLong(key, 0);
		}

		return value;
	}

	public static void store(Context context, String key, float value) {
		// commit writes to disk on the calling thread before returning. Unlike the getters, the
		// store methods have no null-context check.
		SharedPreferences settings;
		settings = context.getSharedPreferences(sharePreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void store(Context context, String key, int value) {
		SharedPreferences settings;
		settings = context.getSharedPreferences(sharePreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void store(Context context, String key, long value) {
		SharedPreferences settings;
		settings = context.getSharedPreferences(sharePreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void store(Context context, String key, String value) {
		SharedPreferences settings;
		settings = context.getSharedPreferences(sharePreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void storeBool(Context context, String key, boolean value) {
		SharedPreferences settings;
		settings = context.getSharedPreferences(sharePreferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
