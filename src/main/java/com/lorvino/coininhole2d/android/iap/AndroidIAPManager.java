/*
 * Carries out the game's purchase service on Android. Purchases and inventory checks move to the
 * launcher's UI thread before they reach InAppPurchaseHelper. URLs open through an ACTION_VIEW
 * intent. The launcher shows the notices with NOTICE_CALLERID and the listener given.
 */
package com.lorvino.coininhole2d.android.iap;

import android.content.Intent;
import android.net.Uri;

import com.lorvino.coininhole2d.android.AndroidLauncher;
import com.lorvino.coininhole2d.services.IAPManager;

/**
 * The store, the browser and the notice dialogs for the game, on the launcher's UI thread.
 */
public class AndroidIAPManager implements IAPManager {
	/** The caller id of notices whose answer goes to their own listener. */
	private static final int NOTICE_CALLERID = 1;

	private final AndroidLauncher mLauncher;

	/**
	 * Does the store work; this class calls it only from runnables on the UI thread.
	 */
	private final InAppPurchaseHelper mHelper;

	public AndroidIAPManager(AndroidLauncher launcher, InAppPurchaseHelper helper) {
		mLauncher = launcher;
		mHelper = helper;
	}

	@Override
	public void purchaseSKU(final String sku) {
		mLauncher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The purchase result arrives later through the launcher's activity result, not
				// here.
				mHelper.purchase(sku);
			}
		});
	}

	@Override
	public void checkInventory() {
		mLauncher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Asks the store for owned items and tells the launcher when premium is among
				// them.
				mHelper.restorePurchases();
			}
		});
	}

	@Override
	public void displayURLInBrowser(String url) {
		mLauncher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void showNoticeDialogWithYesNoButtons(String message, DialogResponseListener responseListener) {
		mLauncher.showNoticeDialogWithYesNoButtons(message, NOTICE_CALLERID, responseListener);
	}

	@Override
	public void showNoticeDialogWithOKButton(String message, DialogResponseListener responseListener) {
		mLauncher.showNoticeDialogWithOKButton(message, NOTICE_CALLERID, responseListener);
	}
}
