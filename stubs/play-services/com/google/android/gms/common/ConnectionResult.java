/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
