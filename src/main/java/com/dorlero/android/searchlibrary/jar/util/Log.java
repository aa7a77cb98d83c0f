package com.dorlero.android.searchlibrary.jar.util;

/**
 * Library log: debug and verbose lines only while Constants.DEBUG_LOG is on, errors always.
 */
public class Log {

	public static void d(String tag, String msg) {
		if (Constants.DEBUG_LOG) {
			android.util.Log.d(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (Constants.DEBUG_LOG) {
			android.util.Log.v(tag, msg);
		}
	}

	/**
	 * Logged whether or not DEBUG_LOG is on.
	 */
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
