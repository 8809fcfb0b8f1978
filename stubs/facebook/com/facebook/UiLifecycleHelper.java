/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/** Follows the activity's lifecycle; with no Facebook app there is no pending call to finish. */
public class UiLifecycleHelper {
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		if (resultCode == Activity.RESULT_OK) {
			callback.onComplete(new FacebookDialog.PendingCall(requestCode), data == null ? null : data.getExtras());
		}
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
	}
}
