/*
 * Stand-in for the Facebook SDK 3, which no registry here serves: only the members that the
 * launcher calls. There is no Facebook account or network here: a session opens at once, the
 * share dialog is used only where the Facebook app is installed, and the feed dialog shows the
 * story it was given without posting it.
 */
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
