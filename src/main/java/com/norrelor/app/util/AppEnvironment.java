/*
 * Static helpers that read the display density, font scale, permission grants, the ANDROID_ID
 * setting and the package's version code from a Context.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 设备与应用的环境信息
 */
public final class AppEnvironment {
	public static float getDensity(final Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static float getScale(final Context context) {
		return context.getResources().getDisplayMetrics().scaledDensity;
	}

	public static boolean hasPermission(final Context context, final String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static String getDeviceId(final Context context) {
		final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A missing ANDROID_ID becomes an empty string, so callers never get null.
		return id == null ? "" : id;
	}

	public static int getAppVersion(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (final Exception e) {
			// Any failure in the package lookup reports version code 1.
			return 1;
		}
	}
}
