/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/** Loads at once, and shows as a dialog; an ad can be shown once per load. */
public class InterstitialAd {
	private final Context context;
	private AdListener adListener;
	private String adUnitId;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			new AlertDialog.Builder(context).setMessage("Ad: " + adUnitId)
					.setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
