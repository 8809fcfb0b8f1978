/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

/** The Play Games connection: with no server to refuse it, connecting signs the player in. */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	private final ConnectionCallbacks callbacks;
	private boolean connected = false;

	public GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
