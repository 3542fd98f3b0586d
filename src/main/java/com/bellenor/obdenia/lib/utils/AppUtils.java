/*
 * Reads the app's own PackageInfo afresh on each call; a NameNotFoundException becomes null, which
 * both getters turn into their defaults.
 */
package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, from its package info ("" and 0 when it cannot be read).
 */
public class AppUtils {

	public static String getAppVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public static int getAppVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		// getLongVersionCode needs API 28; the cast keeps only the low 32 bits, the versionCode,
		// and drops versionCodeMajor.
		return info == null ? 0 : (int) info.getLongVersionCode();
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
