/*
 * Declares sign-in, score upload, leaderboard and achievement calls, and inherits every ad and
 * premium-status call from AdsManager.
 */
package com.lorvino.coininhole2d.services;

public interface AchievementsManager extends AdsManager {

	boolean isSignedIn();
	
	void pushAccomplishmentsToServer(Profile profile);
	
	void onScoresOptionClicked();
	
	void onSignInButtonClicked();
	
	void onSignOutButtonClicked();
	
	void achievementToast(String achievementName);
	
	void onShowLeaderboardsRequested();
	
	void onShowAchievementsRequested();
}
