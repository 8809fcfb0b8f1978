/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that shows it is there: a bar with its ad unit once an ad is loaded. */
public class AdView extends TextView {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 204, 0));
		setTextColor(Color.BLACK);
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.getWidth() * density));
		setMinimumHeight((int) (adSize.getHeight() * density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		setText("Ad: " + adUnitId);
	}

	public void destroy() {
		setText("");
	}
}
