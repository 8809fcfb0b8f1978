/*
 * Holds the player's saved state (per-level best scores, achievement flags, a premium flag, a
 * first-use flag and the current level) and converts it to and from libGDX JSON under fixed keys.
 * A new instance starts with every score at 0, every achievement and premium at
 * ENTITY_NOT_AVAILABLE, and first use true. read replaces both maps wholesale with what the JSON
 * holds. updateScore also raises a dirty marker that lives inside the scores map, so callers can
 * tell that local changes exist.
 */
package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class Profile implements Json.Serializable {
	public static final Long INVALID_SCORE_VALUE = -1L;

	/**
	 * Integer flags shared by the achievement entries and the premium field;
	 * isPremiumVersionUnlocked tests only for ENTITY_AVAILABLE.
	 */
	public static final int ENTITY_NOT_AVAILABLE = 0;

	public static final int ENTITY_AVAILABLE = 1;

	public static final String JSON_SCORES_KEY = "SCORES";
	
	public static final String JSON_ACHIEVEMENTS_KEY = "ACHIEVEMENTS";
	
	public static final String JSON_PREMIMUM_KEY = "PREMIUM";
	
	public static final String JSON_CURRENTLEVEL_KEY = "CURRENTLEVEL";
	
	public static final String JSON_FIRSTTIMEUSE_KEY = "FIRSTTIMEUSE";
	
	public static final String JSON_LEVELS_KEY = "LEVELS";

	// Keys of the scores map
	public static final String HIGHEST_SCORE_LEVEL1 = "HIGHEST_SCORE_LEVEL1";
	public static final String HIGHEST_SCORE_LEVEL2 = "HIGHEST_SCORE_LEVEL2";
	public static final String HIGHEST_SCORE_LEVEL3 = "HIGHEST_SCORE_LEVEL3";
	public static final String HIGHEST_SCORE_LEVEL4 = "HIGHEST_SCORE_LEVEL4";
	public static final String HIGHEST_SCORE_LEVEL5 = "HIGHEST_SCORE_LEVEL5";
	public static final String HIGHEST_SCORE_LEVEL6 = "HIGHEST_SCORE_LEVEL6";
	public static final String HIGHEST_SCORE_LEVEL7 = "HIGHEST_SCORE_LEVEL7";
	public static final String HIGHEST_SCORE_LEVEL8 = "HIGHEST_SCORE_LEVEL8";
	public static final String HIGHEST_SCORE_LEVEL9 = "HIGHEST_SCORE_LEVEL9";
	public static final String HIGHEST_SCORE_LEVEL10 = "HIGHEST_SCORE_LEVEL10";
	/**
	 * Stored in the scores map but not a score: it is 0 in a new profile and set to 1 by
	 * updateScore. It is serialized with the scores, so code that walks the map as level scores
	 * must skip it.
	 */
	public static final String IS_LOCAL_PROFILE_DIRTY = "IS_LOCAL_PROFILE_DIRTY";

	// Keys of the achievements map
	public static final String ACHIEVEMENT1 = "ACHIEVEMENT1";
	public static final String ACHIEVEMENT2 = "ACHIEVEMENT2";
	public static final String ACHIEVEMENT3 = "ACHIEVEMENT3";
	public static final String ACHIEVEMENT4 = "ACHIEVEMENT4";
	public static final String ACHIEVEMENT5 = "ACHIEVEMENT5";

	/**
	 * Filled at declaration so the constructor can seed it; read swaps in a new map rather than
	 * merging into this one.
	 */
	private  Map<String, Integer> achievements = new HashMap<>();

	private  Map<String, Long> scores;
	
	private Boolean firstTimeUse;
	
	private Integer premimumAvailable;
	
	/**
	 * Left null in a new profile, because the constructor does not set it.
	 */
	private String currentLevel;

	public Profile() {
		achievements.put(ACHIEVEMENT1,  ENTITY_NOT_AVAILABLE);
		achievements.put(ACHIEVEMENT2, ENTITY_NOT_AVAILABLE);
		achievements.put(ACHIEVEMENT3, ENTITY_NOT_AVAILABLE);
		achievements.put(ACHIEVEMENT4, ENTITY_NOT_AVAILABLE);
		achievements.put(ACHIEVEMENT5, ENTITY_NOT_AVAILABLE);

		scores = new HashMap<>();

		scores.put(HIGHEST_SCORE_LEVEL1, 0L);
		scores.put(HIGHEST_SCORE_LEVEL2, 0L);
		scores.put(HIGHEST_SCORE_LEVEL3, 0L);
		scores.put(HIGHEST_SCORE_LEVEL4, 0L);
		scores.put(HIGHEST_SCORE_LEVEL5, 0L);
		scores.put(HIGHEST_SCORE_LEVEL6, 0L);
		scores.put(HIGHEST_SCORE_LEVEL7, 0L);
		scores.put(HIGHEST_SCORE_LEVEL8, 0L);
		scores.put(HIGHEST_SCORE_LEVEL9, 0L);
		scores.put(HIGHEST_SCORE_LEVEL10, 0L);

		scores.put(IS_LOCAL_PROFILE_DIRTY, 0L);
		firstTimeUse = true;
		premimumAvailable = ENTITY_NOT_AVAILABLE;
	}

	@Override
	public void write(Json json) {
		json.writeValue(JSON_SCORES_KEY, scores);
		json.writeValue(JSON_ACHIEVEMENTS_KEY, achievements);
		json.writeValue(JSON_PREMIMUM_KEY, premimumAvailable);
		json.writeValue(JSON_FIRSTTIMEUSE_KEY, firstTimeUse);
		json.writeValue(JSON_CURRENTLEVEL_KEY, currentLevel);
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		// Passing Long.class and Integer.class as element types makes Json convert the map values
		// to the types the fields declare.
		scores = json.readValue(JSON_SCORES_KEY, HashMap.class, Long.class,
				jsonData);
		achievements = json.readValue(JSON_ACHIEVEMENTS_KEY, HashMap.class, Integer.class,
				jsonData);
		premimumAvailable = json.readValue(JSON_PREMIMUM_KEY, Integer.class,
				jsonData);
		firstTimeUse = json.readValue(JSON_FIRSTTIMEUSE_KEY, Boolean.class,
				Integer.class, jsonData);
		currentLevel = json.readValue(JSON_CURRENTLEVEL_KEY, String.class,
				jsonData);
	}

	public Map<String, Integer> getAchievements() {
		return achievements;
	}

	public  Map<String, Long> getScores() {
		return scores;
	}
	
	public  Integer getPremimumAvailable() {
		return premimumAvailable;
	}
	
	/**
	 * The boxed Integer is unboxed and compared by value with the int constant, not by reference.
	 */
	public boolean isPremiumVersionUnlocked() {
		return premimumAvailable == ENTITY_AVAILABLE;
	}

	/**
	 * Takes ENTITY_AVAILABLE or ENTITY_NOT_AVAILABLE; any other number makes
	 * isPremiumVersionUnlocked return false.
	 */
	public  void setIsPremiumAvailable(Integer isPremiumAvailable) {
		this.premimumAvailable = isPremiumAvailable;
	}

	public void setFirstTimeUse(boolean firstTimeUse) {
		this.firstTimeUse = firstTimeUse;
	}
	
	public Boolean isFirstTimeUse() {
		return firstTimeUse;
	}
	
	public  String getCurrentLevel() {
		return currentLevel;
	}

	public  void setCurrentLevel(String currentLevel) {
		this.currentLevel = currentLevel;
	}
	
	/**
	 * Overwrites without comparing to the stored best, then marks the profile dirty. For example,
	 * updateScore(HIGHEST_SCORE_LEVEL3, 120L) leaves level 3 at 120 and the dirty marker at 1.
	 * Nothing here writes the change to disk.
	 */
	public void updateScore(String key, Long value) {
		getScores().put(key, value);
		getScores().put(IS_LOCAL_PROFILE_DIRTY, 1L);
	}

	/**
	 * An entry holding -1 is frozen and never replaced; any other value is overwritten. The key
	 * must already be in the map, because get returns null for a missing key and intValue then
	 * throws NullPointerException.
	 */
	public void updateAchievement(String key, Integer value) {
		if(getAchievements().get(key).intValue() != -1) {
			getAchievements().put(key, value);
		}
	}

}
