/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/** Play services are there when their package is installed; the stand-in has no error dialog. */
public class GooglePlayServicesUtil {
	public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
			return ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
