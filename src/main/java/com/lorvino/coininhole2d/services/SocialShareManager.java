package com.lorvino.coininhole2d.services;

/**
 * This interface handles all the functionalities related to Social-media
 * platforms google + and Facebook
 */

public interface SocialShareManager {

	/**
	 * For sharing the game on google +
	 */
	void onGoogleShareButtonClicked();

	/**
	 * For sharing the game on facebook
	 */
	void onFBShareButtonClicked();

	/**
	 * Used to display google +1 button in game
	 */
	void showGooglePlusOneButton();
	
	/**
	 * Remove google +1 button from game
	 */
	void hideGooglePlusOneButton();

}
