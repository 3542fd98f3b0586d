/*
 * Forwards debug messages to Log.d only while loggingEnabled is true; since it is false, calls log
 * nothing.
 */
package com.bellenor.obdenia.lib.utils;

import android.util.Log;

public class LogUtils {

	private final static boolean loggingEnabled = false;
	
	public static void d(String tag, String msg) {
		if (loggingEnabled)Log.d(tag, msg);
	}
}
