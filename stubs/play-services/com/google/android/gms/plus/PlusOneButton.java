/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

/** A +1 button: a press opens the page it was given, for the result its request code names. */
public class PlusOneButton extends Button {
	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
	}

	public void setAnnotation(int annotation) {
	}

	public void setSize(int size) {
	}

	public void initialize(final String url, final int activityRequestCode) {
		setOnClickListener(v -> ((Activity) getContext())
				.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activityRequestCode));
	}
}
