package com.lorvino.coininhole2d.android.social;

import com.lorvino.coininhole2d.android.AndroidLauncher;
import com.lorvino.coininhole2d.services.SocialShareManager;

/**
 * Hands the game's share and +1 calls to the launcher, on its UI thread.
 */
public class AndroidSocialShareManager implements SocialShareManager {

	/** What the launcher does for the game's share and +1 calls. */
	public interface AndroidSocialShareManagerListener extends SocialShareManager {
	}

	private final AndroidLauncher mLauncher;

	public AndroidSocialShareManager(AndroidLauncher launcher) {
		mLauncher = launcher;
	}

	@Override
	public void onGoogleShareButtonClicked() {
		mLauncher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLauncher.onGoogleShareButtonClicked();
			}
		});
	}

	@Override
	public void onFBShareButtonClicked() {
		mLauncher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLauncher.onFBShareButtonClicked();
			}
		});
	}

	@Override
	public void showGooglePlusOneButton() {
		mLauncher.showGooglePlusOneButton();
	}

	@Override
	public void hideGooglePlusOneButton() {
		mLauncher.hideGooglePlusOneButton();
	}
}
