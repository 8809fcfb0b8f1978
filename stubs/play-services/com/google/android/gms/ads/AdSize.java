/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
