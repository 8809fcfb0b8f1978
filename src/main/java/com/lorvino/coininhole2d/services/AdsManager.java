/*
 * Declares calls to show or hide ads, plus a hook that reports premium availability.
 */
package com.lorvino.coininhole2d.services;

public interface AdsManager {
	
	void showInterstitialAds(); 
	
	void showBannerAds();
	
	void hideBannerAds();
	
	void updateIAPStatus(boolean premiumVersionAvailable);
}
