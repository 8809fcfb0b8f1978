/*
 * Ten per-level leaderboards, each pairing an identifier string with a display title.
 */
package com.lorvino.coininhole2d.entities;

public enum Leaderboard {
	HIGHEST_SCORE_LEVEL1("LEADERBOARD_ID_LEVEL1", "Level 1 Highest Score"), //android_id, title
	HIGHEST_SCORE_LEVEL2("LEADERBOARD_ID_LEVEL2", "Level 2 Highest Score"),
	HIGHEST_SCORE_LEVEL3("LEADERBOARD_ID_LEVEL3", "Level 3 Highest Score"),
	HIGHEST_SCORE_LEVEL4("LEADERBOARD_ID_LEVEL4", "Level 4 Highest Score"),
	HIGHEST_SCORE_LEVEL5("LEADERBOARD_ID_LEVEL5", "Level 5 Highest Score"),
	HIGHEST_SCORE_LEVEL6("LEADERBOARD_ID_LEVEL6", "Level 6 Highest Score"),
	HIGHEST_SCORE_LEVEL7("LEADERBOARD_ID_LEVEL7", "Level 7 Highest Score"),
	HIGHEST_SCORE_LEVEL8("LEADERBOARD_ID_LEVEL8", "Level 8 Highest Score"),
	HIGHEST_SCORE_LEVEL9("LEADERBOARD_ID_LEVEL9", "Level 9 Highest Score"),
	HIGHEST_SCORE_LEVEL10("LEADERBOARD_ID_LEVEL10", "Level 10 Highest Score");
	
	/**
	 * The identifier follows the pattern LEADERBOARD_ID_LEVELn, with n matching the level number
	 * in the title.
	 */
	private String androidId;
	private String title;
	
	/**
	 * The fields have no setters, so the constructor alone sets them.
	 */
	private Leaderboard(String androidId, String title) {
		this.androidId = androidId;
		this.title = title;
	}

	public String getAndroidId() {
		return androidId;
	}

	public String getTitle() {
		return title;
	}
}
