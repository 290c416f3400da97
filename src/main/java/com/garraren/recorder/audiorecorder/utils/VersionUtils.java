/*
 * Reads the installed package's versionName from the PackageManager.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;

/**
 * VersionUtils
 */
public class VersionUtils {

	// 取得app版本号
	public static String getVersionName(final Context context) {
		// 默认为null
		String versionName = null;
		// Any exception, such as the package not being found, leaves the result null.
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return versionName;
	}
}
