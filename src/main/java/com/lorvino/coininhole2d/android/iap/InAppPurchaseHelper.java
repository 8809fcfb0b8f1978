package com.lorvino.coininhole2d.android.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;
import com.lorvino.coininhole2d.android.AndroidLauncher;
import com.lorvino.coininhole2d.services.IAPManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buys and restores through the store's billing service. A purchase goes through the store's
 * purchase screen, whose result comes back to the launcher and is handed on here.
 */
public class InAppPurchaseHelper {
	public static final int RC_PURCHASE = 10001;

	public interface InAppPurchaseHelperListener {
		/** A purchase of the sku completed. */
		void updatePurchaseStatus(String sku);

		/** The store says that premium was bought before. */
		void updatePremiumAvailable();
	}

	private final AndroidLauncher mLauncher;

	private InAppBillingService mService;

	public InAppPurchaseHelper(AndroidLauncher launcher) {
		mLauncher = launcher;
		mService = new InAppBillingService(launcher);
	}

	public void purchase(String sku) {
		Bundle buyIntent = mService.getBuyIntent(mLauncher.getPackageName(), sku);
		int response = buyIntent.getInt(InAppBillingService.RESPONSE_CODE);
		if (response != InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			Log.e(AndroidLauncher.ERROR_TAG, "The store did not sell " + sku + ": response " + response);
			return;
		}
		PendingIntent pendingIntent = buyIntent.getParcelable(InAppBillingService.BUY_INTENT);
		try {
			mLauncher.startIntentSenderForResult(pendingIntent.getIntentSender(), RC_PURCHASE, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(AndroidLauncher.ERROR_TAG, "Unable to start the purchase of " + sku, e);
		}
	}

	public void restorePurchases() {
		Bundle purchases = mService.getPurchases(mLauncher.getPackageName());
		if (purchases.getInt(InAppBillingService.RESPONSE_CODE) == InAppBillingService.BILLING_RESPONSE_RESULT_OK
				&& purchases.getStringArrayList(InAppBillingService.INAPP_PURCHASE_ITEM_LIST)
						.contains(IAPManager.SKU_UNLOCK_PREMIUM)) {
			mLauncher.updatePremiumAvailable();
		}
	}

	/**
	 * Takes the result of the store's purchase screen; any other result is left to the caller.
	 */
	public boolean handleActivityResult(int request, int response, Intent data) {
		if (request != RC_PURCHASE) {
			return false;
		}
		String purchaseData = data == null ? null : data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA);
		if (response == Activity.RESULT_OK && purchaseData != null
				&& data.getIntExtra(InAppBillingService.RESPONSE_CODE, -1) == InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			try {
				mLauncher.updatePurchaseStatus(new JSONObject(purchaseData).getString("productId"));
			} catch (JSONException e) {
				Log.e(AndroidLauncher.ERROR_TAG, "Unreadable purchase", e);
			}
		}
		return true;
	}

	public void dispose() {
		mService = null;
	}
}
