/*
 * Sends log messages to Android Log under one fixed tag. Each wrapper is guarded by the
 * MyDebug.LOG flag.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.util.Log;

public class Udebug {

	private static final String TAG = "moon";

	class MyDebug {
		/**
		 * A compile-time constant, so while it is true every guard passes, and setting it false
		 * silences all four methods.
		 */
		static final boolean LOG = true;
	}

	public static void d(String msg) {
		if (MyDebug.LOG) {
			Log.d(TAG, msg);
		}
	};

	public static void e(String msg) {
		if (MyDebug.LOG) {
			Log.e(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (MyDebug.LOG) {
			// i also writes at error level, through Log.e.
			Log.e(TAG, msg);
		}

	}

	public static void v(String msg) {
		if (MyDebug.LOG) {
			Log.v(TAG, msg);
		}
	}

}
