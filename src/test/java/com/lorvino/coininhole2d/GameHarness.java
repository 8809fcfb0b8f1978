package com.lorvino.coininhole2d;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lorvino.coininhole2d.desktop.DesktopServices;
import com.lorvino.coininhole2d.screens.BaseScreen;
import com.lorvino.coininhole2d.services.ProfileManager;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game on libGDX's headless backend, with a GL that draws nothing, an audio that records
 * what plays, and the desktop services recording what the game asks of them. The game is driven
 * from the test thread, one frame at a time.
 */
public class GameHarness {
	public static final List<String> audio = new ArrayList<>();
	private static CoinInHole2D current;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		try {
			config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + "/";
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			@Override
			public ApplicationListener getApplicationListener() {
				return current;
			}

			@Override
			public ApplicationType getType() {
				return ApplicationType.Desktop;
			}
		};
		Gdx.gl = Gdx.gl20 = TestKit.gl();
		Gdx.audio = TestKit.audio(audio);
	}

	/** The desktop services, recording each call the game makes. */
	public static class Services extends DesktopServices {
		public final List<String> calls = new ArrayList<>();
		public boolean signedIn = false;

		@Override
		public void purchaseSKU(String sku) {
			calls.add("purchase " + sku);
			super.purchaseSKU(sku);
		}

		@Override
		public void checkInventory() {
			calls.add("checkInventory");
		}

		@Override
		public void displayURLInBrowser(String url) {
			calls.add("url " + url);
		}

		@Override
		public boolean isSignedIn() {
			return signedIn;
		}

		@Override
		public void onSignInButtonClicked() {
			calls.add("signIn");
		}

		@Override
		public void onSignOutButtonClicked() {
			calls.add("signOut");
		}

		@Override
		public void onShowAchievementsRequested() {
			calls.add("achievements");
		}

		@Override
		public void onShowLeaderboardsRequested() {
			calls.add("leaderboards");
		}

		@Override
		public void onFBShareButtonClicked() {
			calls.add("facebook");
		}

		@Override
		public void onGoogleShareButtonClicked() {
			calls.add("google");
		}

		@Override
		public void showInterstitialAds() {
			calls.add("interstitial");
		}
	}

	public final Services services = new Services();
	public final CoinInHole2D game = new CoinInHole2D(services, services, services);

	/** A new game on a fresh profile, or on the profile already on disk when keepProfile. */
	public static GameHarness start(boolean keepProfile) {
		if (!keepProfile) {
			Gdx.files.local(ProfileManager.PROFILE_DATA_FILE).delete();
			Gdx.app.getPreferences("coininhole2d").clear();
			Gdx.app.getPreferences("coininhole2d").flush();
		}
		ProfileManager.modified = false;
		audio.clear();
		GameHarness harness = new GameHarness();
		current = harness.game;
		harness.game.create();
		return harness;
	}

	public BaseScreen screen() {
		return (BaseScreen) game.getScreen();
	}

	public void render(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) {
			game.getScreen().render(1 / 60f);
		}
	}

	public Stage stage() {
		return screen().getStage();
	}

	/** Clicks the text button with the given text on the current screen. */
	public void click(String text) {
		TestKit.click(TestKit.find(stage().getRoot(), text));
	}

	public boolean shows(String text) {
		Actor actor = TestKit.find(stage().getRoot(), text);
		return actor != null && actor.isVisible();
	}
}
