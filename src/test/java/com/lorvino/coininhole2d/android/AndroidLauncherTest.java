/*
 * Runs the Android launcher under Robolectric and checks what it adds around the game: full-screen
 * layout, ads, in-app purchase results, back and notice dialogs, games sign-in with score and
 * achievement upload, shares, the +1 button and services checks. Each test gets a freshly set-up
 * activity. start clears the static score and achievement records of the Games classes, installs
 * the TestKit GL and audio, and creates the game by hand. Work posted for the game thread waits in
 * the launcher's runnables until runGameThread runs it, and main looper work waits for idle. Tests
 * therefore call these after an action and before checking screens or views.
 */
package com.lorvino.coininhole2d.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.TestKit;
import com.lorvino.coininhole2d.android.iap.InAppPurchaseHelper;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.screens.BaseScreen;
import com.lorvino.coininhole2d.screens.MainMenuScreen;
import com.lorvino.coininhole2d.screens.MoreScreen;
import com.lorvino.coininhole2d.screens.PlayGameScreen;
import com.lorvino.coininhole2d.screens.PlayOptionsScreen;
import com.lorvino.coininhole2d.screens.ScoresScreen;
import com.lorvino.coininhole2d.services.IAPManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.ProfileManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher as Robolectric starts it. Robolectric has no GL thread, so the test does its work:
 * it creates the game and runs what is posted to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;
	/**
	 * The launcher's application listener, created by startGame because no GL thread does it.
	 */
	private CoinInHole2D game;

	@Before
	public void start() {
		Games.Leaderboards.scores.clear();
		Games.Achievements.unlocked.clear();
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		startGame();
	}

	private void startGame() {
		// GL and audio must be set before create, which loads textures, shaders and music through
		// them.
		Gdx.gl = Gdx.gl20 = TestKit.gl();
		Gdx.audio = TestKit.audio(new ArrayList<>());
		game = (CoinInHole2D) launcher.getApplicationListener();
		game.create();
		idle();
	}

	private static void idle() {
		// Runs what is queued on the main looper, so view and dialog changes take effect before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what was posted to the game's thread. */
	private void runGameThread() {
		// Copying and then clearing means runnables posted while these run wait for the next call.
		Array<Runnable> posted = new Array<>(launcher.getRunnables());
		launcher.getRunnables().clear();
		for (Runnable runnable : posted) {
			runnable.run();
		}
	}

	private BaseScreen screen() {
		return (BaseScreen) game.getScreen();
	}

	private void click(String text) {
		TestKit.click(TestKit.find(screen().getStage().getRoot(), text));
		idle();
	}

	/**
	 * Looks only at direct children of the root layout, the first child of the content view.
	 */
	private <T extends View> List<T> views(Class<T> type) {
		List<T> found = new ArrayList<>();
		ViewGroup content = launcher.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (type.isInstance(layout.getChildAt(i))) {
				found.add(type.cast(layout.getChildAt(i)));
			}
		}
		return found;
	}

	/** The notice being shown, answered with its positive or negative button. */
	private String answerNotice(boolean positive) {
		// Each fragment is taken to be a DialogFragment with an AlertDialog, and the last one
		// wins; with no fragment, the dialog stays null and the shadow lookup fails.
		idle();
		AlertDialog dialog = null;
		for (Fragment fragment : launcher.getFragmentManager().getFragments()) {
			dialog = (AlertDialog) ((DialogFragment) fragment).getDialog();
		}
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(positive ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
		idle();
		return message;
	}

	private Profile storedProfile() {
		// The static modified flag is raised before each read so the profile is fetched anew from
		// the stored file.
		ProfileManager.modified = true;
		return new ProfileManager(null).retrieveProfile();
	}

	@Test
	public void startsFullScreenWithTheGameViewAHiddenPlusOneAndACountedLaunch() {
		assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(views(View.class).get(0) instanceof android.opengl.GLSurfaceView);
		assertEquals(View.INVISIBLE, views(PlusOneButton.class).get(0).getVisibility());
		// After the first setup, the launch counter in the apprater preferences is 1.
		assertEquals(1, launcher.getSharedPreferences("apprater", Activity.MODE_PRIVATE).getLong("launch_count", 0));
		controller.pause().stop().destroy();
	}

	@Test
	public void adsShowUntilPremiumIsBoughtAndStayOffAfterRecreation() {
		AdView banner = views(AdView.class).get(0);
		// The banner shows its unit id as text; hiding and showing switch it between GONE and
		// VISIBLE.
		assertEquals("Ad: banner-ad-unit", banner.getText().toString());
		launcher.hideBannerAds();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		launcher.showBannerAds();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		launcher.showInterstitialAds();
		idle();
		// The interstitial appears as an alert dialog, and after dismissal a second request shows
		// one again.
		assertEquals("Ad: interstitial-ad-unit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		launcher.showInterstitialAds();
		idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Premium removes the banner view, and after recreation a later false still adds no
		// banner.
		launcher.updateIAPStatus(true);
		idle();
		assertTrue(views(AdView.class).isEmpty());
		controller.recreate();
		launcher = controller.get();
		startGame();
		launcher.updateIAPStatus(false);
		idle();
		assertTrue(views(AdView.class).isEmpty());
	}

	@Test
	public void removeAdWithTheStoreStandInLeavesTheProfileUnpaid() {
		// Runs what create posted before the menu is shown.
		runGameThread();
		game.setScreen(new MainMenuScreen(game));
		click("Remove Ad");
		// Without a store answer, Remove Ad leaves the profile unpaid and the single banner in
		// place.
		assertFalse(storedProfile().isPremiumVersionUnlocked());
		assertEquals(1, views(AdView.class).size());
	}

	@Test
	public void aPurchaseReportedByTheStoreMarksPremiumDropsTheAdsAndReturnsToTheMenu() {
		game.setScreen(new ScoresScreen(game));
		// Response code 0 and purchase data naming the premium SKU are what the purchase result
		// carries.
		Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA",
				"{\"productId\":\"" + IAPManager.SKU_UNLOCK_PREMIUM + "\"}");
		launcher.onActivityResult(InAppPurchaseHelper.RC_PURCHASE, Activity.RESULT_OK, data);
		idle();
		assertTrue(storedProfile().isPremiumVersionUnlocked());
		assertTrue(views(AdView.class).isEmpty());
		runGameThread();
		// The switch back to the menu is posted, so it shows only after runGameThread.
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void restoredPremiumMarksTheProfileAndDropsTheAds() {
		launcher.updatePremiumAvailable();
		idle();
		String stored = Gdx.files.local(ProfileManager.PROFILE_DATA_FILE).readString();
		// Restored premium is written into the stored profile at once, seen as PREMIUM:1 in the
		// decoded JSON.
		assertTrue(Base64Coder.decodeString(stored).contains("PREMIUM:1"));
		assertTrue(views(AdView.class).isEmpty());
	}

	@Test
	public void backAsksBeforeExiting() {
		launcher.onBackPressed();
		// Back opens the exit notice; a negative answer keeps the activity, and a positive one
		// finishes it.
		assertEquals(launcher.getString(R.string.exit_game_msg), answerNotice(false));
		assertFalse(launcher.isFinishing());
		launcher.onBackPressed();
		answerNotice(true);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void signInPushesTheProfileAndRebuildsScores() {
		// A stored LEVEL2 score and an unlocked achievement give sign-in something to push.
		Profile profile = storedProfile();
		profile.updateScore(Profile.HIGHEST_SCORE_LEVEL2, 4200L);
		profile.updateAchievement(Profile.ACHIEVEMENT1, Profile.ENTITY_AVAILABLE);
		ProfileManager.persist(profile);
		runGameThread();
		game.setScreen(new ScoresScreen(game));

		click("Sign-In");
		// Declining the sign-in notice uploads nothing and keeps the same scores screen.
		assertEquals(launcher.getString(R.string.sign_in_confirm_msg), answerNotice(false));
		runGameThread();
		assertTrue(screen() instanceof ScoresScreen);
		assertTrue(Games.Leaderboards.scores.isEmpty());

		click("Sign-In");
		// Accepting rebuilds the screen and pushes the one stored score under its leaderboard id,
		// plus the achievement. The dirty marker kept in the scores map is then set to 0.
		answerNotice(true);
		BaseScreen before = screen();
		runGameThread();
		assertNotSame(before, screen());
		assertEquals(Long.valueOf(4200), Games.Leaderboards.scores.get("LEADERBOARD_ID_LEVEL2"));
		assertEquals(1, Games.Leaderboards.scores.size());
		assertTrue(Games.Achievements.unlocked.contains("ACHIEVEMENT_ID_1"));
		assertEquals(Long.valueOf(0), storedProfile().getScores().get(Profile.IS_LOCAL_PROFILE_DIRTY));

		click("Leaderboards");
		Intent view = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", view.getAction());
		click("Achievements");
		// Achievements starts an activity for a result with request code 5001.
		assertEquals(5001, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
		game.setScreen(new MainMenuScreen(game));
		// A 5001 result posts a scores screen even when the menu is showing.
		launcher.onActivityResult(5001, Activity.RESULT_OK, null);
		runGameThread();
		assertTrue(screen() instanceof ScoresScreen);

		// Sign-Out rebuilds the screen with Sign-In, and a failed sign-in rebuilds it again.
		click("Sign-Out");
		runGameThread();
		assertTrue(TestKit.find(screen().getStage().getRoot(), "Sign-In") != null);
		before = screen();
		launcher.onSignInFailed();
		runGameThread();
		assertNotSame(before, screen());
	}

	@Test
	public void sharesReachFacebookAndGooglePlusWithTheShareText() throws Exception {
		game.setScreen(new MoreScreen(game));
		click("facebook_share");
		// Without the Facebook app, the story appears in a dialog that starts with the share text.
		String story = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(story.startsWith("Check out this new fun, exciting, and addictive Android game"));

		click("google_share");
		// The Google+ share is an intent aimed at the Plus app package with the share text as
		// EXTRA_TEXT.
		Intent share = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals("com.google.android.apps.plus", share.getPackage());
		assertEquals("Check out this new fun, exciting, and addictive Android game", share.getStringExtra(Intent.EXTRA_TEXT));

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Once the Facebook app is installed, the share goes by intent to that package, and its
		// text includes the game's store page address.
		shadowOf(launcher.getPackageManager()).installPackage(facebook);
		launcher.onFBShareButtonClicked();
		share = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=com.lorvino.coininhole2d.android"));
	}

	@Test
	public void thePlusOneButtonShowsOnTheMainMenuOnly() {
		PlusOneButton plusOne = views(PlusOneButton.class).get(0);
		// The +1 button becomes visible on the main menu and is hidden again on another screen.
		game.setScreen(new MainMenuScreen(game));
		idle();
		assertEquals(View.VISIBLE, plusOne.getVisibility());
		game.setScreen(new MoreScreen(game));
		idle();
		assertEquals(View.INVISIBLE, plusOne.getVisibility());
	}

	@Test
	public void theGamesNoticesAnswerTheirListeners() {
		runGameThread();
		game.setCurrentLevel(Level.LEVEL1);
		game.setScreen(new PlayOptionsScreen(game));
		click("Start");
		// The goal notice for LEVEL1 asks for 1800 points; after OK, the play screen shows only
		// once the posted work runs.
		assertEquals("Flick coin in hole. \nScore 1800 to win the level!", answerNotice(true));
		assertTrue(screen() instanceof PlayOptionsScreen);
		runGameThread();
		assertTrue(screen() instanceof PlayGameScreen);

		click("exit_button");
		// Answering NO to the exit notice keeps play, and YES leads to the menu after the posted
		// work runs.
		assertEquals("Are you sure you want to exit?", answerNotice(false));
		runGameThread();
		assertTrue(screen() instanceof PlayGameScreen);
		click("exit_button");
		answerNotice(true);
		runGameThread();
		assertTrue(screen() instanceof MainMenuScreen);

		// An OK-only notice leaves no fragment once answered and does not finish the activity.
		launcher.showNoticeDialogWithOKButton(R.string.facebook_error, 1);
		assertEquals(launcher.getString(R.string.facebook_error), answerNotice(true));
		assertTrue(launcher.getFragmentManager().getFragments().isEmpty());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void playServicesAreCheckedAgainAfterTheirResolution() {
		PackageInfo services = new PackageInfo();
		services.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
		shadowOf(launcher.getPackageManager()).installPackage(services);
		// Request code 8000 checks the play services again: when they are installed, no notice
		// appears; when they are removed, the notice's OK finishes the activity.
		launcher.onActivityResult(8000, Activity.RESULT_OK, null);
		idle();
		assertTrue(launcher.getFragmentManager().getFragments().isEmpty());

		shadowOf(launcher.getPackageManager()).removePackage(services.packageName);
		launcher.onActivityResult(8000, Activity.RESULT_OK, null);
		assertEquals(launcher.getString(R.string.google_play_unavailable_msg), answerNotice(true));
		assertTrue(launcher.isFinishing());
	}
}
