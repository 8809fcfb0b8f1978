/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook;

import com.facebook.model.GraphUser;

/** The "me" request answers at once, with no user, as there is no account to read. */
public class Request {
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final GraphUserCallback callback;

	private Request(GraphUserCallback callback) {
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(callback);
	}

	public void executeAsync() {
		callback.onCompleted(null, new Response());
	}
}
