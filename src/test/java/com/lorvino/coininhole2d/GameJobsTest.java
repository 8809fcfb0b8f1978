/*
 * Drives the whole game headless through GameHarness, with one test per job a player meets: splash
 * to menu, the menu buttons, play options, a played level, pause and exit, a win, scores,
 * settings, help, the More screen and the stored profile. Each test starts a harness, either with
 * a new profile or keeping the stored one. It then clicks actors by text or region name, advances
 * time with render, and checks the current screen, the shared audio log, the recorded service
 * calls and the stored profile. held() counts managed textures and shader programs before a screen
 * change. An equal count later shows that the screens left in between released what they loaded.
 * find and findAll walk the stage tree for widgets that have no text to click by.
 */
package com.lorvino.coininhole2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.lorvino.coininhole2d.entities.BoardModel;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.screens.GameOverScreen;
import com.lorvino.coininhole2d.screens.HelpScreen;
import com.lorvino.coininhole2d.screens.LoadingScreen;
import com.lorvino.coininhole2d.screens.MainMenuScreen;
import com.lorvino.coininhole2d.screens.MoreScreen;
import com.lorvino.coininhole2d.screens.PlayGameScreen;
import com.lorvino.coininhole2d.screens.PlayOptionsScreen;
import com.lorvino.coininhole2d.screens.ScoresScreen;
import com.lorvino.coininhole2d.screens.SettingsScreen;
import com.lorvino.coininhole2d.screens.SplashScreen;
import com.lorvino.coininhole2d.services.PreferencesManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.ProfileManager;
import com.lorvino.coininhole2d.utils.PagedScrollPane;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One test for each job of the game, through its own screens as a player reaches them. */
public class GameJobsTest {

	/**
	 * The first test shows the splash still up at 3 s and the menu at 3.5 s, so 3.5 s of rendering
	 * always lands on the menu; keepProfile is passed straight to GameHarness.start.
	 */
	private static GameHarness toMenu(boolean keepProfile) {
		GameHarness h = GameHarness.start(keepProfile);
		h.render(3.5f);
		return h;
	}

	/** An image in a one-channel format would draw as black with its grey as alpha. */
	private static Pixmap.Format format(Actor image) {
		// Expects an Image drawn from a TextureRegionDrawable; any other actor throws
		// ClassCastException here.
		return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture().getTextureData()
				.getFormat();
	}

	/** The textures and shader programs still held; a screen that is left releases its own. */
	private static int held() {
		// Both counts are static libGDX totals across the whole game, so they cover every screen
		// still holding resources, not only the current one.
		return Texture.getNumManagedTextures() + ShaderProgram.getNumManagedShaderPrograms();
	}

	@Test
	public void launchShowsTheSplashThenTheMenuWithMenuMusic() {
		GameHarness h = GameHarness.start(false);
		assertTrue(h.screen() instanceof SplashScreen);
		// The splash image is the stage's first actor.
		assertEquals(Pixmap.Format.RGB888, format(h.stage().getActors().first()));
		h.render(3f);
		assertTrue(h.screen() instanceof SplashScreen);
		h.render(0.5f);
		assertTrue(h.screen() instanceof MainMenuScreen);
		// The list equals exactly this one entry, so the splash logged no audio of its own.
		assertEquals(Arrays.asList("play music/menu.ogg"), GameHarness.audio);
		int held = held();
		// Showing the splash again and letting it hand over to a new menu must end at the same
		// count, so the screens replaced on the way gave back their resources.
		h.game.setScreen(new SplashScreen(h.game));
		h.render(3.5f);
		assertEquals(held, held());
	}

	@Test
	public void mainMenuPlayShowsTheControlsOnceThenGoesToPlayOptions() {
		GameHarness h = toMenu(false);
		// With a new profile, Play keeps the menu and shows the controls image as the stage's last
		// actor; clicking that image moves on to loading.
		h.click("Play");
		assertTrue(h.screen() instanceof MainMenuScreen);
		Actor controls = h.stage().getActors().peek();
		assertTrue(controls instanceof Image && controls.isVisible());
		assertEquals(Pixmap.Format.RGB888, format(controls));
		TestKit.click(controls);
		assertTrue(h.screen() instanceof LoadingScreen);
		// Two frames of 1/60 s are enough for loading to hand over to play options.
		h.render(2 / 60f);
		assertTrue(h.screen() instanceof PlayOptionsScreen);

		// The profile kept from the start above has already shown the controls, so this time Play
		// goes straight to loading.
		h = toMenu(true);
		h.click("Play");
		assertTrue(h.screen() instanceof LoadingScreen);
		// The count is taken on the loading screen, so going on, back to the menu and to loading
		// again must end where it started.
		int held = held();
		h.render(2 / 60f);
		h.click("back_button");
		h.click("Play");
		assertEquals(held, held());
	}

	@Test
	public void mainMenuButtonsReachTheirScreensAndTheStore() {
		GameHarness h = toMenu(false);
		h.click("Remove Ad");
		// Remove Ad opens no screen; its effect is the last recorded service call.
		assertEquals("purchase unlock_premium", h.services.calls.get(h.services.calls.size() - 1));
		// Each pair is a clickable text or region name and the simple class name of the screen it
		// must open.
		String[][] buttons = { { "Scores", "ScoresScreen" }, { "More", "MoreScreen" }, { "help_button", "HelpScreen" },
				{ "settings_button", "SettingsScreen" } };
		int held = held();
		for (String[] button : buttons) {
			h.click(button[0]);
			assertEquals(button[1], h.screen().getClass().getSimpleName());
			h.click("back_button");
			assertTrue(h.screen() instanceof MainMenuScreen);
			// Each round trip back to the menu must return to the count taken on the menu.
			assertEquals(held, held());
		}
	}

	@Test
	public void playOptionsPicksBoardAndLevelThenStartsAfterTheGoalDialog() {
		// LEVEL1 with 2000 points on level 1 is the stored profile that the harness then keeps.
		writeProfile(Level.LEVEL1, 2000);
		GameHarness h = toMenu(true);
		h.game.setScreen(new PlayOptionsScreen(h.game));
		h.click("back_button");
		assertTrue(h.screen() instanceof MainMenuScreen);
		h.game.setScreen(new PlayOptionsScreen(h.game));
		h.click("Remove Ads");
		assertTrue(h.services.calls.contains("purchase unlock_premium"));
		assertTrue(h.shows("10%") && h.shows("75%") && h.shows("95%"));
		// From this profile a click on Level 3 leaves the level at LEVEL1, while Level 2 is taken.
		h.click("Level 3");
		assertEquals(Level.LEVEL1, h.game.getCurrentLevel());
		h.click("Level 2");
		assertEquals(Level.LEVEL2, h.game.getCurrentLevel());
		PagedScrollPane boards = find(h, PagedScrollPane.class);
		// The board pager's third page is METAL, and Start takes the board on the current page.
		boards.scrollToThirdPage();
		assertEquals("METAL", boards.getCurrentPage().getName());
		h.click("Start");
		assertEquals(BoardModel.METAL, h.game.getSelectedBoard());
		// Start only shows the goal for the chosen level, 3500 for LEVEL2; the screen changes on
		// OK.
		assertTrue(h.shows("Flick coin in hole. \nScore 3500 to win the level!"));
		assertTrue(h.screen() instanceof PlayOptionsScreen);
		h.click("OK");
		assertTrue(h.screen() instanceof PlayGameScreen);

		Profile premium = h.game.getProfileManager().retrieveProfile();
		// Once the stored profile marks premium available, a new play options screen no longer
		// offers Remove Ads.
		premium.setIsPremiumAvailable(Profile.ENTITY_AVAILABLE);
		ProfileManager.persist(premium);
		h.game.setScreen(new PlayOptionsScreen(h.game));
		assertFalse(h.shows("Remove Ads"));
	}

	@Test
	public void aPlayedLevelScoresBarsAndBonusPointsAndEndsAfterThreeTries() {
		GameHarness h = play(Level.LEVEL1);
		int held = held();
		// Towards the upper bonus point at (6.25, 11.25), from the coin at (12.5, 7.5).
		fling(h, -6.25f, 3.75f, 4);
		h.render(10f);
		// After removing the 500 the test expects from the bonus point, the rest must be a
		// positive multiple of the level's bar-hit score; for example, 1200 with a bar-hit score
		// of 100 leaves 700, or 7 bar hits.
		long barPoints = h.game.getScore() - 500;
		assertTrue(barPoints > 0 && barPoints % Level.LEVEL1.getBarHitScore() == 0);
		assertTrue(h.shows("Score: " + h.game.getScore()));
		// Each finished try uses one life.
		assertEquals(2, h.game.getNumOfLivesRemaining());
		fling(h, 0, -1, 4);
		h.render(10f);
		assertEquals(1, h.game.getNumOfLivesRemaining());
		assertTrue(h.screen() instanceof PlayGameScreen);
		// The third try ends the level as a loss, so Retry is offered rather than Continue.
		fling(h, 0, 1, 4);
		h.render(10f);
		assertTrue(h.screen() instanceof GameOverScreen);
		assertTrue(h.shows("Retry"));
		h.click("Retry");
		assertTrue(h.screen() instanceof PlayGameScreen);
		// After the retry and one frame, the count must match the one taken on the first play
		// screen, so the game-over screen and the old play screen released theirs.
		h.render(1 / 60f);
		assertEquals(held, held());
	}

	@Test
	public void pauseResumeAndExitWithYesOrNo() {
		GameHarness h = play(Level.LEVEL1);
		// One frame of play comes before the pause button is used.
		h.render(0.1f);
		h.click("pause_button");
		assertTrue(h.shows("Paused"));
		// Pausing also pauses the level's music, seen in the shared audio log.
		assertTrue(GameHarness.audio.contains("pause music/level1.ogg"));
		h.click("play_button");
		assertFalse(h.shows("Paused"));
		h.click("exit_button");
		// NO closes the exit question, but the game stays paused even after half a second.
		h.click("NO");
		h.render(0.5f);
		assertTrue(h.screen() instanceof PlayGameScreen);
		assertTrue(h.shows("Paused"));
		h.click("exit_button");
		// YES leaves for the menu at once, with no further render needed.
		h.click("YES");
		assertTrue(h.screen() instanceof MainMenuScreen);
	}

	@Test
	public void aWinWritesTheHighScoreAndOpensTheNextLevel() {
		GameHarness h = play(Level.LEVEL2);
		// The 4000 added puts the score over the 3500 that LEVEL2 asks for, so sinking the coin
		// wins.
		h.game.incrementScore(4000);
		// Straight at the hole, on the centre line to the right.
		fling(h, 1, 0, 20);
		h.render(3f);
		assertTrue(h.screen() instanceof GameOverScreen);
		assertTrue(h.shows("Congratulations!"));
		assertTrue(h.shows("Level 2 High Score: " + h.game.getScore()));
		// A win shows the achievement, offers no Retry and asks the services for an interstitial
		// ad.
		assertTrue(h.shows("Achievement1"));
		assertFalse(h.shows("Retry"));
		assertTrue(h.services.calls.contains("interstitial"));
		// A new ProfileManager's profile must hold the high score, the unlocked achievement and
		// LEVEL3 as the current level.
		Profile profile = new ProfileManager(null).retrieveProfile();
		assertEquals(Long.valueOf(h.game.getScore()), profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL2));
		assertEquals(Integer.valueOf(1), profile.getAchievements().get(Profile.ACHIEVEMENT1));
		assertEquals("LEVEL3", profile.getCurrentLevel());
		h.click("Continue");
		assertTrue(h.screen() instanceof MainMenuScreen);
		// Play options then starts on the newly opened LEVEL3.
		h.game.setScreen(new PlayOptionsScreen(h.game));
		assertEquals(Level.LEVEL3, h.game.getCurrentLevel());
	}

	@Test
	public void scoresReachTheAchievementsManager() {
		GameHarness h = toMenu(false);
		h.click("Scores");
		h.click("Sign-In");
		h.click("Achievements");
		h.click("Leaderboards");
		// Marking the services as signed in and rebuilding the screen swaps Sign-In for Sign-Out;
		// each click adds one call after the checkInventory from the start.
		h.services.signedIn = true;
		h.game.setScreen(new ScoresScreen(h.game));
		h.click("Sign-Out");
		assertEquals(Arrays.asList("checkInventory", "signIn", "achievements", "leaderboards", "signOut"), h.services.calls);
	}

	@Test
	public void settingsAreKeptAndAppliedAtTheNextStart() {
		GameHarness h = toMenu(false);
		h.click("settings_button");
		// The slider is the only one found first on the settings screen, and 0.5 shows as 50%.
		find(h, Slider.class).setValue(0.5f);
		assertTrue(h.shows("50%"));
		// Every check box starts checked, and clicking each turns its setting off; turning music
		// off stops the menu music.
		for (CheckBox box : findAll(h, CheckBox.class)) {
			assertTrue(box.isChecked());
			TestKit.click(box);
		}
		assertTrue(GameHarness.audio.contains("stop music/menu.ogg"));

		// The next start keeps the profile and reads the settings back, and with music off,
		// neither the menu nor the scores screen logs any audio.
		h = toMenu(true);
		PreferencesManager preferences = h.game.getPreferencesManager();
		assertFalse(preferences.isMusicEnabled() || preferences.isSoundEnabled() || preferences.isVibrateEnabled());
		assertEquals(0.5f, preferences.getVolume(), 0.001f);
		h.click("Scores");
		assertTrue(GameHarness.audio.isEmpty());
	}

	@Test
	public void helpShowsAndHidesTheControlsAndOpensTheAddresses() {
		GameHarness h = toMenu(false);
		h.click("help_button");
		// The controls image is the stage's last actor and starts hidden; the Controls button
		// shows it, and a click on it hides it again.
		Actor controls = h.stage().getActors().peek();
		assertFalse(controls.isVisible());
		h.click("Controls");
		assertTrue(controls.isVisible());
		TestKit.click(controls);
		assertFalse(controls.isVisible());
		// EULA and Credits each record a url call and keep the help screen.
		h.click("EULA");
		h.click("Credits");
		assertTrue(h.services.calls.containsAll(Arrays.asList("url http://www.studio.example/game-eula/",
				"url http://www.studio.example/game/")));
		assertTrue(h.screen() instanceof HelpScreen);
	}

	@Test
	public void moreOpensTheCrossLaunchLinksAndShares() {
		GameHarness h = toMenu(false);
		h.click("More");
		// Each button records one call in click order after the checkInventory from the start: the
		// two cross-launch buttons open store pages and the share buttons call their share
		// services.
		h.click("bot_cross_launcher");
		h.click("fog_cross_launcher");
		h.click("facebook_share");
		h.click("google_share");
		assertEquals(Arrays.asList("checkInventory", "url market://details?id=com.example.battletank.android",
				"url market://details?id=com.example.fightforglory", "facebook", "google"), h.services.calls);
		assertTrue(h.screen() instanceof MoreScreen);
	}

	@Test
	public void profileIsBase64JsonAndAMissingOrUnreadableFileStartsAFreshOne() {
		GameHarness h = GameHarness.start(false);
		// A new profile makes the start check the store inventory, and the profile file holds
		// Base64 of JSON whose first key is SCORES.
		assertEquals(Arrays.asList("checkInventory"), h.services.calls);
		String stored = Gdx.files.local(ProfileManager.PROFILE_DATA_FILE).readString();
		assertTrue(Base64Coder.decodeString(stored).startsWith("{SCORES:"));

		// A profile written before the start is read back with its score, and no inventory check
		// is made.
		writeProfile(Level.LEVEL4, 1234);
		h = GameHarness.start(true);
		assertEquals(Long.valueOf(1234), h.game.getProfileManager().retrieveProfile().getScores().get(Profile.HIGHEST_SCORE_LEVEL1));
		assertEquals(Arrays.asList(), h.services.calls);

		// An unreadable file is replaced by a new profile with a score of 0, and the inventory
		// check comes back.
		Gdx.files.local(ProfileManager.PROFILE_DATA_FILE).writeString("{not json", false);
		h = GameHarness.start(true);
		assertEquals(Arrays.asList("checkInventory"), h.services.calls);
		assertEquals(Long.valueOf(0), h.game.getProfileManager().retrieveProfile().getScores().get(Profile.HIGHEST_SCORE_LEVEL1));
	}

	/**
	 * Also clears the shared audio log, so the next start logs from empty; the profile is marked
	 * as not in first use and holds only the level and the level 1 score.
	 */
	static void writeProfile(Level currentLevel, long level1Score) {
		GameHarness.audio.clear();
		Profile profile = new Profile();
		profile.setCurrentLevel(currentLevel.name());
		profile.setFirstTimeUse(false);
		profile.updateScore(Profile.HIGHEST_SCORE_LEVEL1, level1Score);
		ProfileManager.persist(profile);
	}

	/**
	 * Skips the menus by setting the level and the play screen directly, then renders one frame so
	 * the screen is ready for a fling.
	 */
	static GameHarness play(Level level) {
		GameHarness h = GameHarness.start(false);
		h.game.setCurrentLevel(level);
		h.game.setScreen(new PlayGameScreen(h.game));
		h.render(1 / 60f);
		return h;
	}

	/** A fling in world directions (y up) that starts the coin at the given speed in units a second. */
	static void fling(GameHarness h, float x, float y, float speed) {
		// The direction is normalised before scaling. For example, (-6.25, 3.75) has a length of
		// about 7.29, so at speed 4 the screen gets (-68.6, -41.2), with y negated because screen
		// y points down.
		float length = (float) Math.sqrt(x * x + y * y);
		((PlayGameScreen) h.screen()).fling(20 * speed * x / length, -20 * speed * y / length, 0);
	}

	/**
	 * Returns the first match in stage order and throws IndexOutOfBoundsException when there is
	 * none.
	 */
	static <T extends Actor> T find(GameHarness h, Class<T> type) {
		return findAll(h, type).get(0);
	}

	static <T extends Actor> List<T> findAll(GameHarness h, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Actor actor : h.stage().getRoot().getChildren()) {
			collect(actor, type, found);
		}
		return found;
	}

	/**
	 * A matching group is added but not searched further, so matches nested inside a match are not
	 * collected.
	 */
	private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) {
			found.add(type.cast(actor));
		} else if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
			for (Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).getChildren()) {
				collect(child, type, found);
			}
		}
	}
}
