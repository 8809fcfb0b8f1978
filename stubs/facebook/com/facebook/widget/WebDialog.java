/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

/** Shows the story it was given; with no network it cannot post it, so closing it cancels. */
public class WebDialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, com.facebook.FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, params, listener);
		}
	}

	private final AlertDialog dialog;

	private WebDialog(Context context, Bundle params, final OnCompleteListener listener) {
		dialog = new AlertDialog.Builder(context).setTitle(params.getString("name"))
				.setMessage(params.getString("caption") + "\n" + params.getString("description") + "\n"
						+ params.getString("link"))
				.setNegativeButton(android.R.string.cancel, (d, which) -> listener.onComplete(new Bundle(),
						new FacebookOperationCanceledException("No network to post to")))
				.create();
	}

	public void show() {
		dialog.show();
	}
}
