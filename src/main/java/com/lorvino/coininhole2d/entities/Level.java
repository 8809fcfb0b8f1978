/*
 * Ten game levels. Each holds a title, the minimum score to win, a hole location, a map from
 * strings to lists of positions, and a score for bar hits. The position maps are built by
 * Constants.GamePlay when the enum is initialised, so the layouts are fixed for the rest of the
 * run. ModelFactory.getLevel looks levels up by name, case-insensitively.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.math.Vector2;
import com.lorvino.coininhole2d.utils.Constants;

import java.util.List;
import java.util.Map;

public enum Level {
	LEVEL1("Level 1", 1800, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel1Entities(), 100), 
	LEVEL2("Level 2", 3500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel2Entities(), 100),
	LEVEL3("Level 3", 5500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel3Entities(), 150),
	LEVEL4("Level 4", 4000, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel4Entities(), 150),
	LEVEL5("Level 5", 6000, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel5Entities(), 200),
	LEVEL6("Level 6", 8500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel6Entities(), 200),
	LEVEL7("Level 7", 10500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel7Entities(), 250),
	LEVEL8("Level 8", 10500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel8Entities(), 250),
	LEVEL9("Level 9", 13500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel9Entities(), 300),
	LEVEL10("Level 10", 13500, new Vector2(0f, 0f),
			Constants.GamePlay.getLevel10Entities(), 300);
			
	/**
	 * Every level uses (0, 0). The getter returns this same Vector2, so changes made through it
	 * persist for the rest of the run.
	 */
	private Vector2 holeLocation;
	private String title;
	private long minScoreToWin;
	/**
	 * Each key maps to a list of positions, which matches the name plus Vector2 location that the
	 * entity factories take.
	 */
	private Map<String, List<Vector2>> boardEntities;
	/**
	 * Rises by 50 every two levels, from 100 at LEVEL1 to 300 at LEVEL10.
	 */
	private long barHitScore;
	
	private Level(String title, long minScoreToWin, Vector2 holeLocation, Map<String, List<Vector2>> boardEntities, long barHitScore) {
		this.title = title;
		this.minScoreToWin = minScoreToWin;
		this.holeLocation = holeLocation;
		this.boardEntities = boardEntities;
		this.barHitScore = barHitScore;
	}

	public String getTitle() {
		return title;
	}

	public long getMinScoreToWin() {
		return minScoreToWin;
	}

	public Vector2 getHoleLocation() {
		return holeLocation;
	}

	public Map<String, List<Vector2>> getBoardEntities() {
		return boardEntities;
	}

	public long getBarHitScore() {
		return barHitScore;
	}
}
