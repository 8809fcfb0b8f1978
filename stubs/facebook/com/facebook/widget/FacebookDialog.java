/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The share dialog is the Facebook app's, so it can be presented only where that app is installed. */
public class FacebookDialog {
	static final String FACEBOOK_APP = "com.facebook.katana";

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class PendingCall {
		public PendingCall(int requestCode) {
		}
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private String link = "", name = "", caption = "", picture = "", description = "";
		private int requestCode;

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setLink(String link) {
			this.link = link;
			return this;
		}

		public ShareDialogBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ShareDialogBuilder setCaption(String caption) {
			this.caption = caption;
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			this.picture = picture;
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public ShareDialogBuilder setRequestCode(int requestCode) {
			this.requestCode = requestCode;
			return this;
		}

		public FacebookDialog build() {
			Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, name)
					.putExtra(Intent.EXTRA_TEXT, caption + "\n" + description + "\n" + link + "\n" + picture);
			return new FacebookDialog(activity, intent, requestCode);
		}
	}

	private final Activity activity;
	private final Intent intent;
	private final int requestCode;

	private FacebookDialog(Activity activity, Intent intent, int requestCode) {
		this.activity = activity;
		this.intent = intent;
		this.requestCode = requestCode;
	}

	public PendingCall present() {
		activity.startActivityForResult(intent, requestCode);
		return new PendingCall(requestCode);
	}
}
