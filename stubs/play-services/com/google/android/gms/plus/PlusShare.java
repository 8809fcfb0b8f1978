/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** The share intent of the Google+ app. */
public class PlusShare {
	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.google.android.apps.plus");
		private String text = "";

		public Builder(Activity activity) {
		}

		public Builder setType(String type) {
			intent.setType(type);
			return this;
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}

		public Builder setContentUrl(Uri uri) {
			intent.putExtra("com.google.android.apps.plus.CONTENT_URL", uri.toString());
			return this;
		}

		public Intent getIntent() {
			return intent.putExtra(Intent.EXTRA_TEXT, text);
		}
	}
}
