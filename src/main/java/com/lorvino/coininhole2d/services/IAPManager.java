/*
 * Declares purchase, inventory-check, browser and notice-dialog calls; a dialog's button clicks
 * come back through the DialogResponseListener passed with it.
 */
package com.lorvino.coininhole2d.services;

public interface IAPManager {
	
	/**
	 * Product id for unlocking premium, in the string form that purchaseSKU takes.
	 */
	public static final String SKU_UNLOCK_PREMIUM = "unlock_premium";
	
	public interface DialogResponseListener {
		void onYesButtonClicked();
		
		void onNoButtonClicked();
	}
	
	void purchaseSKU(String sku);
	
	void checkInventory();
	
	void displayURLInBrowser(String url);
	
	void showNoticeDialogWithYesNoButtons(String message, DialogResponseListener responseListener);
	
	void showNoticeDialogWithOKButton(String message, DialogResponseListener responseListener);
}
