/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook;

import android.app.Activity;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	private static Session activeSession;

	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session();
		activeSession.open(callback);
		return activeSession;
	}

	public void openForRead(OpenRequest openRequest) {
		open(openRequest.callback);
	}

	private void open(StatusCallback callback) {
		state = SessionState.OPENED;
		if (callback != null) {
			callback.call(this, state, null);
		}
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}
}
