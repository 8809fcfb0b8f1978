/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
