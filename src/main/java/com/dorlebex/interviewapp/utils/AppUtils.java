package com.dorlebex.interviewapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * One-line descriptions of the app, the system and the device, for the feedback mail and events.
 */
public class AppUtils {

	public static String getAppInfo(Context context) {
		try {
			// Flags 0 are enough because only versionName is read.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return "App " + context.getPackageName() + " " + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Without package info, the version is left out.
			return "App " + context.getPackageName();
		}
	}

	public static String getSystemInfo() {
		return "Android " + Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT;
	}

	public static String getDeviceInfo() {
		return "Device " + Build.MANUFACTURER + " " + Build.MODEL;
	}
}
