package com.lorvino.coininhole2d.android.achievements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Keeps the Play Games connection. Once the player has signed in, the helper connects again at
 * every start, until the player signs out.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {
	/** Request code of the sign-in resolution; its result needs no handling by the caller. */
	public static final int RC_RESOLVE = 9000;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();

		void onSignOut();
	}

	private final Activity mActivity;

	private GameHelperListener mListener;

	private GoogleApiClient mApiClient;

	private boolean mConnectOnStart = false;

	/**
	 * Play Games is the only client there is to use.
	 */
	public GameHelper(Activity activity, int clientsToUse) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mApiClient = new GoogleApiClient(mActivity, this);
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void onStart(Activity activity) {
		if (mConnectOnStart) {
			mApiClient.connect();
		}
	}

	public void onStop() {
		mApiClient.disconnect();
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mConnectOnStart = true;
		mApiClient.connect();
	}

	public void signOut() {
		mConnectOnStart = false;
		mApiClient.disconnect();
		mListener.onSignOut();
	}

	/**
	 * The sign-in resolution comes back here: accepted, the helper connects again; declined, the
	 * sign-in has failed.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (request == RC_RESOLVE) {
			if (response == Activity.RESULT_OK) {
				mApiClient.connect();
			} else {
				mConnectOnStart = false;
				mListener.onSignInFailed();
			}
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mListener.onSignInSucceeded();
	}
}
