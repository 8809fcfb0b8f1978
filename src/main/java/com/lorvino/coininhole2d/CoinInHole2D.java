/*
 * Holds the state and services that every screen shares. The three platform services come in
 * through the constructor. create builds the sound, music, vibration, preferences and profile
 * managers, applies the saved settings to them, and opens the splash screen. Screens read and
 * change the round state (level, board, score and lives) through the getters and setters. The
 * getters for the managers built in create return null until create has run.
 */
package com.lorvino.coininhole2d;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.lorvino.coininhole2d.entities.BoardModel;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.screens.SplashScreen;
import com.lorvino.coininhole2d.services.AchievementsManager;
import com.lorvino.coininhole2d.services.IAPManager;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.services.PreferencesManager;
import com.lorvino.coininhole2d.services.ProfileManager;
import com.lorvino.coininhole2d.services.SocialShareManager;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.services.VibrateManager;
import com.lorvino.coininhole2d.utils.Constants;

/**
 * The game: it holds the services, the managers and the state of the round being played.
 */
public class CoinInHole2D extends Game {
	/**
	 * Tag for log output: the class's simple name.
	 */
	public static final String LOG = CoinInHole2D.class.getSimpleName();

	private final IAPManager iapManager;
	private final AchievementsManager achievementsManager;
	private final SocialShareManager socialShareManager;

	private SoundManager soundManager;
	private MusicManager musicManager;
	private VibrateManager vibrateManager;
	private PreferencesManager preferencesManager;
	private ProfileManager profileManager;

	private Level currentLevel = Level.LEVEL1;
	private BoardModel selectedBoard = BoardModel.GLASS;
	private long score = 0;
	/**
	 * Starts at the configured number of chances, the same value resetGame restores.
	 */
	private int numOfLivesRemaining = Constants.GamePlay.numOfChances;

	/**
	 * The platform services are stored as given; the desktop launcher passes one object for all
	 * three.
	 */
	public CoinInHole2D(IAPManager iapManager, AchievementsManager achievementsManager,
			SocialShareManager socialShareManager) {
		this.iapManager = iapManager;
		this.achievementsManager = achievementsManager;
		this.socialShareManager = socialShareManager;
	}

	@Override
	public void create() {
		// Box2D.init loads the native physics library, so it must run before any World or body is
		// made.
		Box2D.init();

		// The saved settings are applied before the first screen plays anything.
		preferencesManager = new PreferencesManager();
		soundManager = new SoundManager();
		soundManager.setEnabled(preferencesManager.isSoundEnabled());
		soundManager.setVolume(preferencesManager.getVolume());
		musicManager = new MusicManager();
		musicManager.setEnabled(preferencesManager.isMusicEnabled());
		musicManager.setVolume(preferencesManager.getVolume());
		vibrateManager = new VibrateManager();
		vibrateManager.setEnabled(preferencesManager.isVibrateEnabled());

		// The profile manager gets the purchase service. The achievements service is then told
		// whether the stored profile has premium unlocked, which on Android reaches the launcher's
		// updateIAPStatus.
		profileManager = new ProfileManager(iapManager);
		achievementsManager.updateIAPStatus(profileManager.retrieveProfile().isPremiumVersionUnlocked());

		// Set last, once every manager the splash screen might use exists.
		setScreen(new SplashScreen(this));
	}

	/**
	 * Starts a new round: no score and all tries left.
	 */
	public void resetGame() {
		score = 0;
		numOfLivesRemaining = Constants.GamePlay.numOfChances;
	}

	public long getScore() {
		return score;
	}

	/**
	 * Points are added without checks, so a negative value lowers the score.
	 */
	public void incrementScore(long points) {
		score += points;
	}

	public int getNumOfLivesRemaining() {
		return numOfLivesRemaining;
	}

	public void decreaseNumOfLivesRemaining() {
		// No lower bound is kept: each call takes one off, so repeated calls go below zero.
		numOfLivesRemaining--;
	}

	public Level getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(Level currentLevel) {
		this.currentLevel = currentLevel;
	}

	public BoardModel getSelectedBoard() {
		return selectedBoard;
	}

	public void setSelectedBoard(BoardModel selectedBoard) {
		this.selectedBoard = selectedBoard;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public VibrateManager getVibrateManager() {
		return vibrateManager;
	}

	public PreferencesManager getPreferencesManager() {
		return preferencesManager;
	}

	public ProfileManager getProfileManager() {
		return profileManager;
	}

	public IAPManager getIapManager() {
		return iapManager;
	}

	public AchievementsManager getAchievementsManager() {
		return achievementsManager;
	}

	public SocialShareManager getSocialShareManager() {
		return socialShareManager;
	}
}
