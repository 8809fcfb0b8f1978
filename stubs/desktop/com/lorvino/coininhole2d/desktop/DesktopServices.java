/*
 * Stand-in for the store, the ad network, Play Games and the social networks, none of which a
 * desktop has. No purchase completes and the inventory owns nothing; ad calls change nothing; the
 * player is never signed in; shares and the +1 button do nothing. Addresses open in the browser,
 * and the notice dialogs show on the current screen.
 */
package com.lorvino.coininhole2d.desktop;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.screens.BaseScreen;
import com.lorvino.coininhole2d.screens.CustomDialog;
import com.lorvino.coininhole2d.services.AchievementsManager;
import com.lorvino.coininhole2d.services.IAPManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.SocialShareManager;

public class DesktopServices implements IAPManager, AchievementsManager, SocialShareManager {
	private Skin skin;

	@Override
	public void purchaseSKU(String sku) {
		Gdx.app.log(CoinInHole2D.LOG, "No store on the desktop: " + sku + " is not bought");
	}

	@Override
	public void checkInventory() {
	}

	@Override
	public void displayURLInBrowser(String url) {
		Gdx.net.openURI(url);
	}

	@Override
	public void showNoticeDialogWithYesNoButtons(String message, DialogResponseListener responseListener) {
		showDialog(message, responseListener, true);
	}

	@Override
	public void showNoticeDialogWithOKButton(String message, DialogResponseListener responseListener) {
		showDialog(message, responseListener, false);
	}

	private void showDialog(String message, final DialogResponseListener responseListener, boolean yesNo) {
		BaseScreen screen = (BaseScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
		if (skin == null) {
			skin = new Skin(Gdx.files.internal("images/uiskin.json"));
		}
		CustomDialog dialog = new CustomDialog("", skin) {
			@Override
			protected void result(Object object) {
				if (Boolean.TRUE.equals(object)) {
					responseListener.onYesButtonClicked();
				} else {
					responseListener.onNoButtonClicked();
				}
			}
		};
		dialog.text(message);
		if (yesNo) {
			dialog.button("YES", true).button("NO", false);
		} else {
			dialog.button("OK", true);
		}
		dialog.show(screen.getStage());
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public void pushAccomplishmentsToServer(Profile profile) {
	}

	@Override
	public void onScoresOptionClicked() {
	}

	@Override
	public void onSignInButtonClicked() {
		Gdx.app.log(CoinInHole2D.LOG, "No Play Games account on the desktop");
	}

	@Override
	public void onSignOutButtonClicked() {
	}

	@Override
	public void achievementToast(String achievementName) {
	}

	@Override
	public void onShowLeaderboardsRequested() {
	}

	@Override
	public void onShowAchievementsRequested() {
	}

	@Override
	public void showInterstitialAds() {
	}

	@Override
	public void showBannerAds() {
	}

	@Override
	public void hideBannerAds() {
	}

	@Override
	public void updateIAPStatus(boolean premiumVersionAvailable) {
	}

	@Override
	public void onGoogleShareButtonClicked() {
	}

	@Override
	public void onFBShareButtonClicked() {
	}

	@Override
	public void showGooglePlusOneButton() {
	}

	@Override
	public void hideGooglePlusOneButton() {
	}
}
