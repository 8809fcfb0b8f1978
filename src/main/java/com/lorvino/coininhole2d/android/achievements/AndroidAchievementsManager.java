/*
 * Connects the game's achievements service to Play Games, through the GameHelper connection and
 * the launcher activity. The scores screen, leaderboards and achievements need a signed-in player;
 * without one, each of these requests asks the launcher for a yes/no sign-in notice instead.
 * Pushing accomplishments submits scores and unlocks achievements from the profile, then marks the
 * profile clean and persists it. Ad and premium-status calls pass straight to the launcher.
 */
package com.lorvino.coininhole2d.android.achievements;

import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.games.Games;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.android.AndroidLauncher;
import com.lorvino.coininhole2d.android.R;
import com.lorvino.coininhole2d.entities.Achievement;
import com.lorvino.coininhole2d.entities.Leaderboard;
import com.lorvino.coininhole2d.screens.ScoresScreen;
import com.lorvino.coininhole2d.services.AchievementsManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.ProfileManager;

/**
 * Play Games for the game: sign-in, scores and achievements. Its ad calls go to the launcher.
 */
public class AndroidAchievementsManager implements AchievementsManager {
	/** Request code of the leaderboards and achievements views; their result shows Scores. */
	public static final int RC_VIEW = 5001;

	private final AndroidLauncher mLauncher;

	/**
	 * The connection whose API client every Play Games call here uses.
	 */
	private final GameHelper mGameHelper;

	public AndroidAchievementsManager(AndroidLauncher launcher, GameHelper gameHelper) {
		mLauncher = launcher;
		mGameHelper = gameHelper;
	}

	@Override
	public boolean isSignedIn() {
		return mGameHelper.isSignedIn();
	}

	/**
	 * Only a profile marked dirty has something new to send; once sent, it is marked clean.
	 */
	@Override
	public void pushAccomplishmentsToServer(Profile profile) {
		// The flag is stored among the scores as a Long, and only the value 1 counts as dirty; 0
		// or any other value returns at once.
		if (profile.getScores().get(Profile.IS_LOCAL_PROFILE_DIRTY) != 1L) {
			return;
		}
		for (Leaderboard leaderboard : Leaderboard.values()) {
			Long score = profile.getScores().get(leaderboard.name());
			// Missing scores and scores of zero or less are not submitted; a leaderboard holding 0
			// is skipped.
			if (score != null && score > 0) {
				Games.Leaderboards.submitScore(mGameHelper.getApiClient(), leaderboard.getAndroidId(), score);
			}
		}
		for (Achievement achievement : Achievement.values()) {
			Integer achieved = profile.getAchievements().get(achievement.name());
			// Only achievements whose stored state equals ENTITY_AVAILABLE are unlocked; the
			// others are left alone.
			if (achieved != null && achieved == Profile.ENTITY_AVAILABLE) {
				Games.Achievements.unlock(mGameHelper.getApiClient(), achievement.getAndroidId());
			}
		}
		// Cleared and persisted only after every submit and unlock call, so a throw partway
		// through leaves the profile dirty for the next push.
		profile.getScores().put(Profile.IS_LOCAL_PROFILE_DIRTY, 0L);
		ProfileManager.persist(profile);
	}

	@Override
	public void onScoresOptionClicked() {
		if (isSignedIn()) {
			// postRunnable moves setScreen onto libGDX's render thread, whatever thread calls
			// this.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// The running game is taken from the application listener, since this class
					// holds no game reference.
					CoinInHole2D game = (CoinInHole2D) Gdx.app.getApplicationListener();
					game.setScreen(new ScoresScreen(game));
				}
			});
		} else {
			onSignInButtonClicked();
		}
	}

	@Override
	public void onSignInButtonClicked() {
		// Only shows the confirmation; the launcher receives the answer under
		// SIGN_IN_CONFIRM_CALLERID.
		mLauncher.showNoticeDialogWithYesNoButtons(R.string.sign_in_confirm_msg,
				AndroidLauncher.SIGN_IN_CONFIRM_CALLERID);
	}

	@Override
	public void onSignOutButtonClicked() {
		// GameHelper.signOut also stops reconnecting at later starts and tells its listener.
		mGameHelper.signOut();
	}

	@Override
	public void achievementToast(final String achievementName) {
		// A Toast must be shown on the Android UI thread, hence runOnUiThread.
		mLauncher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mLauncher, achievementName, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onShowLeaderboardsRequested() {
		if (isSignedIn()) {
			// Started for a result, so the launcher sees RC_VIEW when the view closes.
			mLauncher.startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(mGameHelper.getApiClient()), RC_VIEW);
		} else {
			onSignInButtonClicked();
		}
	}

	@Override
	public void onShowAchievementsRequested() {
		if (isSignedIn()) {
			mLauncher.startActivityForResult(
					Games.Achievements.getAchievementsIntent(mGameHelper.getApiClient()), RC_VIEW);
		} else {
			onSignInButtonClicked();
		}
	}

	@Override
	public void showInterstitialAds() {
		mLauncher.showInterstitialAds();
	}

	@Override
	public void showBannerAds() {
		mLauncher.showBannerAds();
	}

	@Override
	public void hideBannerAds() {
		mLauncher.hideBannerAds();
	}

	@Override
	public void updateIAPStatus(boolean premiumVersionAvailable) {
		mLauncher.updateIAPStatus(premiumVersionAvailable);
	}
}
