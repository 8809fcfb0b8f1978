/*
 * Holds the game's fixed settings: interface labels, on-screen sizes derived from the screen's
 * pixel dimensions, physics-world dimensions and step settings, score values, and the entity
 * layouts of ten levels. Pixel sizes are computed once, when the outer class or a nested class is
 * first initialized, by reading Gdx.graphics. They therefore need the libGDX backend running
 * before first use, and they do not follow later resizes. The GamePlay level builders combine the
 * 25-by-15 world size from Box2DUtil, hole radii scaled from the primary coin and a set of private
 * grid helpers. Each builder returns a new map from entity-constant names to the positions where
 * that entity is placed.
 */
package com.lorvino.coininhole2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.lorvino.coininhole2d.entities.BarModel;
import com.lorvino.coininhole2d.entities.BombModel;
import com.lorvino.coininhole2d.entities.BonusPointModel;
import com.lorvino.coininhole2d.entities.CoinModel;
import com.lorvino.coininhole2d.entities.HoleModel;
import com.lorvino.coininhole2d.entities.MultiplierModel;
import com.lorvino.coininhole2d.entities.SpeedBoosterModel;
import com.lorvino.coininhole2d.entities.SpeedDecreaserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract and holding only static members, so it can't be instantiated directly and is
 * used through its class name. Its nested classes group values by screen or subsystem, and each
 * one initializes separately the first time one of its fields is read.
 */
public abstract class Constants {
	public static final String COININHOLE_URL = "market://details?id=com.lorvino.coininhole2d.android";
	public static final String BATTLETANK_URL = "market://details?id=com.lorvino.battletank.android";
	public static final String FIGHTFORGLORY_URL = "market://details?id=com.lorvino.fightforglory";
	/**
	 * A fraction of the screen width in pixels, read once during class initialization; on a
	 * 1280-pixel-wide screen this is 128.
	 */
	public static final float ROUND_BUTTON_SIZE = 0.10f * Gdx.graphics.getWidth();
	public static final float BUTTON_WIDTH = 0.3125f * Gdx.graphics.getWidth();
	/**
	 * Derived from BUTTON_WIDTH to keep a 300:89 width-to-height ratio. At a width of 1280 pixels,
	 * BUTTON_WIDTH is 400 and the height is about 118.7. This relies on BUTTON_WIDTH being set
	 * first, which its earlier position in the class guarantees.
	 */
	public static final float BUTTON_HEIGHT = (BUTTON_WIDTH * 89f / 300f);
	public static final float SETTINGS_CHECKBOX_SIZE = 0.10f * Gdx.graphics.getWidth(); 
	public static final float PLAYOPTIONS_CHECKBOX_SIZE = 0.05f * Gdx.graphics.getWidth();
	public static final float SCORES_BUTTON_SIZE = 0.125f * Gdx.graphics.getWidth();
	public static final float CROSS_LAUNCHER_WIDTH = 0.38f * Gdx.graphics.getWidth();
	/**
	 * Keeps a 410:216 ratio to the width above; at 1280 pixels the width is 486.4 and the height
	 * 256.25.
	 */
	public static final float CROSS_LAUNCHER_HEIGHT = (CROSS_LAUNCHER_WIDTH * 216f / 410f) ;
	public static final float HUD_BUTTON_SIZE = 0.05f * Gdx.graphics.getWidth();
	/**
	 * Reading LayoutMargins.HALF_WIDTH initializes LayoutMargins if it hasn't been initialized
	 * yet. At 1280 pixels this is 640, which makes PROFILE_IMAGE_HEIGHT 192.
	 */
	public static final float PROFILE_IMAGE_WIDTH = LayoutMargins.HALF_WIDTH ;
	public static final float PROFILE_IMAGE_HEIGHT = PROFILE_IMAGE_WIDTH * 0.3f;
	public static final float SHARE_BUTTON_WIDTH = 0.19375f * Gdx.graphics.getWidth() ;
	/**
	 * Keeps a 155:69 ratio; at 1280 pixels the width is 248 and the height 110.4.
	 */
	public static final float SHARE_BUTTON_HEIGHT =  SHARE_BUTTON_WIDTH * 69f / 155f;
	public static final String LOADING_MSG = "Please wait...";
	public static final String LOADING_TITLE = "Loading";
	
	public abstract static class More {
		public static final String MORE_GAMES = "More Games";
	}

	/**
	 * Button labels shown on the main menu.
	 */
	public static class MainMenu {
		public static final String PLAY = "Play";
		public static final String SCORES = "Scores";
		public static final String HELP = "Help";
		public static final String MORE = "More";
		public static final String REMOVE_AD = "Remove Ad";
		public static final String SETTINGS = "Settings";
	}
	
	/**
	 * Labels for the settings screen's options.
	 */
	public static class Settings {
		public static final String SETTINGS = "Settings" ;
		public static final String MUSIC = "Music" ;
		public static final String FX = "FX" ;
		public static final String VIBRATE = "Vibrate" ;
		public static final String VOLUME = "Volume" ;
		
	}
	
	/**
	 * Spacing values, some scaled by screen width and some by height, so their proportions to each
	 * other change with the aspect ratio. They are computed once, when this nested class first
	 * initializes.
	 */
	public static class LayoutMargins {
		public static final float TOP_BUTTON_PADDING = 0.01f * Gdx.graphics.getWidth();
		/**
		 * 0.02083 of the height is roughly 20/960, so a 960-pixel-tall screen gets a margin just
		 * under 20 pixels.
		 */
		public static final float MARGIN_BETWEEN_OPTIONS = 0.02083f * Gdx.graphics.getHeight();
		/**
		 * Written as 30/960 of the screen height: exactly 30 pixels at a height of 960, and
		 * proportionally more or less on other heights.
		 */
		public static final float OBJECTIVE_CHECKBOX_MARGIN = (30f / 960f) * Gdx.graphics.getHeight();
		public static final float IMAGE_MARGIN = 0.065f * Gdx.graphics.getWidth();
		/**
		 * Divides by 2f so the int width is promoted to float and an odd width keeps its half
		 * pixel; a width of 1081 gives 540.5, not 540.
		 */
		public static final float HALF_WIDTH = (Gdx.graphics.getWidth() / 2f);
	}
	
	/**
	 * Physics settings in world units rather than pixels: a 25-by-15 playing area, a fixed step of
	 * 1/300 second, and hole radii tied to the primary coin's size.
	 */
	public abstract static class Box2DUtil {
		/**
		 * A step of 1/300 second means 300 steps per simulated second, so covering one 1/60-second
		 * frame takes five steps.
		 */
		public static final float TIME_STEP = (1f / 300f);
		public static final int VELOCITY_ITERATIONS = 6;
		public static final int POSITION_ITERATIONS = 2;
		/**
		 * The world's width and height in units. GamePlay's grid helpers below derive every level
		 * position from these two values.
		 */
		public static final float SCREEN_WIDTH = 25f;
		public static final float SCREEN_HEIGHT = 15f;
		/**
		 * Hole radii shrink by 0.1 of the primary coin's radius per size, from 1.8 times it for
		 * HOLE1 to 1.4 times for HOLE5. Reading CoinModel.PRIMARY_COIN here initializes CoinModel
		 * when Box2DUtil initializes.
		 */
		public static final float HOLE1_RADIUS = 1.8f * CoinModel.PRIMARY_COIN.getRadius();
		public static final float HOLE2_RADIUS = 1.7f * CoinModel.PRIMARY_COIN.getRadius();
		public static final float HOLE3_RADIUS = 1.6f * CoinModel.PRIMARY_COIN.getRadius();
		public static final float HOLE4_RADIUS = 1.5f * CoinModel.PRIMARY_COIN.getRadius();
		public static final float HOLE5_RADIUS = 1.4f * CoinModel.PRIMARY_COIN.getRadius();
		public static final float HOLE_RADIUS_DELTA = 0.39f;
		
	}
	
	/**
	 * Labels for the scores screen and its sign-in toggle.
	 */
	public static class Scores {
		public static final String SCORES = "Scores";
		public static final String ACHIEVEMENTS = "Achievements";
		public static final String LEADERBOARDS = "Leaderboards";
		public static final String SIGNIN = "Sign-In";
		public static final String SIGNOUT = "Sign-Out";
	}
	
	
	/**
	 * Labels for the screen before a game starts, including the three board materials.
	 */
	public static class PlayOptions {
		public static final String START = "Start";
		public static final String LEVEL_TITLE = "Level";
		public static final String LEVEL = "Click Select Level";
		public static final String SWIPE = "Swipe Select Board";
		public static final String REMOVE_ADS = "Remove Ads";
		public static final String FRICTION = "Friction" ;
		public static final String GLASS = "Glass" ;
		public static final String WOODEN =	"Wooden";
		public static final String METAL = "Metal";
	}
	
	/**
	 * Strings for the in-game screen, plus entity-type tags.
	 */
	public static class PlayGame {
		public static final String LOADING = "Loading...";
		/**
		 * The embedded line break puts the prompt on two lines. The text ends with a space after
		 * the colon so a value appended to it is separated from the label.
		 */
		public static final String PLAY_MSG = "Flick Now\nRemaining Tries: ";
		public static final String GAME_EXIT_MSG = "Are you sure you want to exit?";
		public static final String SCORE = "Score: ";
		public static final String SEPARATOR =  "#";
		/**
		 * Entity-type tags as plain strings. They differ from the enum constant names, such as
		 * BONUSPOINT1, that GamePlay's level maps use as keys.
		 */
		public static final String BONUSPOINT_ENTITY = "BONUSPOINT";
		public static final String MULTIPLIER_ENTITY = "MULTIPLIER";
		public static final String SPEEDBOOSTER_ENTITY = "SPEEDBOOSTER";
		public static final String SPEEDDECREASER_ENTITY = "SPEEDDECREASER";
		public static final String BOMB_ENTITY =  "BOMB";
		public static final String HOLE_ENTITY = "HOLE";
	}
	
	/**
	 * Labels for the help screen and the addresses it links to.
	 */
	public static class Help {
		public static final String CREDITS = "Credits";
		public static final String EULA = "EULA";	
		public static final String CONTROLS = "Controls";
		public static final String EULA_URL = "http://www.studio.example/coin-in-hole-eula/";
		public static final String CREDITS_URL = "http://www.studio.example/coin-in-hole/";
	}
	
	/**
	 * Labels for the end-of-game screen for both winning and losing.
	 */
	public static class GameOver {
		public static final String CONTINUE = "Continue";
		public static final String RETRY = "Retry";
		public static final String UNLOCKED_ACHIEVEMENT = "Unlocked Achievement";
		public static final String GAME_OVER = "Game Over";
		public static final String CONGRATULATIONS = "Congratulations!";
		public static final String YOU_WON = "You Won";
		public static final String SCORE= "Score: ";
	}
	
	/**
	 * Level layouts and scoring values. Positions use the same world units as
	 * Box2DUtil.SCREEN_WIDTH and SCREEN_HEIGHT. The private helpers below define a small grid of
	 * reusable points, so each level method only chooses which points each entity type gets.
	 */
	public abstract static class GamePlay {
		/**
		 * Corner points sit 2 units in from the left edge. Through getRightTopCornerXCoordinate
		 * they also sit 2 units in from the right edge.
		 */
		private static float getLeftTopCornerXCoordinate() {
			return 2f;
		}
		
		/**
		 * Mirrors the left inset across the width: 25 − 2 = 23, so the left and right corner
		 * columns are symmetric.
		 */
		private static float getRightTopCornerXCoordinate() {
			return Constants.Box2DUtil.SCREEN_WIDTH
					- getLeftTopCornerXCoordinate();
		}

		/**
		 * The "top" corners use y = 2 and the "bottom" corners y = 13, each 2 units in from an
		 * edge of the 15-unit height.
		 */
		private static float getLeftTopCornerYCoordinate() {
			return 2f;
		}
		
		/**
		 * The top-right corner shares the top-left's y, and the bottom corners below share their x
		 * with the matching top corners, so changing one inset moves two corners.
		 */
		private static float getRightTopCornerYCoordinate() {
			return getLeftTopCornerYCoordinate();
		}

		private static float getLeftBottomCornerXCoordinate() {
			return getLeftTopCornerXCoordinate();
		}
		
		private static float getRightBottomCornerXCoordinate() {
			return getRightTopCornerXCoordinate();
		}
		
		/**
		 * 13 = 15 − 2, matching the 2-unit inset of the top corners.
		 */
		private static float getLeftBottomCornerYCoordinate() {
			return 13f;
		}
		
		private static float getRightBottomCornerYCoordinate() {
			return getLeftBottomCornerYCoordinate();
		}
		
		/**
		 * Gives 5/8 of the height, 9.375, which lies between the middle row (7.5) and
		 * getTopHalfYCoordinate's 11.25.
		 */
		private static float getTopQuarterYCoordinate() {
			return (5f/8f) * Constants.Box2DUtil.SCREEN_HEIGHT;
		}

		/**
		 * 3/4 of the height: 11.25.
		 */
		private static float getTopHalfYCoordinate() {
			return (3f/4f) * Constants.Box2DUtil.SCREEN_HEIGHT;
		}

		/**
		 * 1/4 of the height: 3.75.
		 */
		private static float getBottomHalfYCoordinate() {
			return (1f/4f) * Constants.Box2DUtil.SCREEN_HEIGHT;
		}

		/**
		 * Gives 3/8 of the height, 5.625, which lies between getBottomHalfYCoordinate's 3.75 and
		 * the middle row. The rows form a set symmetric about 7.5: 3.75, 5.625, 7.5, 9.375 and
		 * 11.25.
		 */
		private static float getBottomQuarterYCoordinate() {
			return (3f/8f) * Constants.Box2DUtil.SCREEN_HEIGHT;
		}

		/**
		 * The x helpers split the 25-unit width into columns at 6.25 (left half), 9.375 (left
		 * quarter), 12.5 (middle), 15.625 (right quarter) and 18.75 (right half). The columns are
		 * symmetric about 12.5 because 3/8 and 5/8, and 1/4 and 3/4, each add up to 1.
		 */
		private static float getLeftQuarterXCoordinate() {
			return (3f/8f) * Constants.Box2DUtil.SCREEN_WIDTH;
		}

		private static float getLeftHalfXCoordinate() {
			return (1f/4f) * Constants.Box2DUtil.SCREEN_WIDTH;
		}

		private static float getRightQuarterXCoordinate() {
			return (5f/8f) * Constants.Box2DUtil.SCREEN_WIDTH;
		}

		private static float getRightHalfXCoordinate() {
			return (3f/4f) * Constants.Box2DUtil.SCREEN_WIDTH;
		}

		private static float getHalfXCoordinate() {
			return (1f/2f) * Constants.Box2DUtil.SCREEN_WIDTH;
		}

		/**
		 * The middle row, 7.5, equals SCREEN_HEIGHT/2, which every level uses as the hole's y.
		 */
		private static float getHalfYCoordinate() {
			return (1f/2f) * Constants.Box2DUtil.SCREEN_HEIGHT;
		}
		
		/**
		 * Builds a new map on each call, so a caller may change the map or its vectors without
		 * affecting other levels or later calls. Keys are enum constant names from name(), and
		 * each value lists every position of that entity type. Because the map is a HashMap,
		 * iterating it gives no fixed key order. Level 1 has only the hole and two BONUSPOINT1
		 * markers, at (6.25, 11.25) and (6.25, 3.75).
		 */
		public static Map<String, List<Vector2>> getLevel1Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			// The hole's x is 25 − HOLE1_RADIUS − w − 0.5, where w is the glass vertical bar's
			// width. The hole's rightmost point is then at 25 − w − 0.5, a gap of w + 0.5 from the
			// world's right edge. Its y is the middle row, 7.5.
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE1_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE1.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location12 = new Vector2(getLeftHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			
			// HashMap keys are unique, so a second put with the same name would replace the first
			// list. Every level here uses distinct keys, and the hole's key is put before the
			// others.
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			
			return entities;
		}
		
		/**
		 * Uses the same HOLE1 hole as level 1. It adds BONUSPOINT2 on the right-half column at
		 * rows 11.25 and 3.75, and puts a speed booster at (6.25, 3.75), where level 1 had its
		 * lower bonus.
		 */
		public static Map<String, List<Vector2>> getLevel2Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE1_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE1.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftHalfXCoordinate(),getTopHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			
			Vector2 location21 = new Vector2(getRightHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location22 = new Vector2(getRightHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getLeftHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			// The lists are built first and put afterwards. Only the key a list is put under
			// decides which entity it places, so swapping keys moves entities without touching any
			// coordinates.
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations2);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER1.name(), locations3);
			return entities;
		}

		/**
		 * Switches to HOLE2 and adds a multiplier at (6.25, 7.5). BONUSPOINT2 moves to the middle
		 * of the right-half column, and BONUSPOINT3 takes the middle column's upper and lower
		 * rows.
		 */
		public static Map<String, List<Vector2>> getLevel3Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			// HOLE2_RADIUS is 0.1 of the coin radius smaller than HOLE1_RADIUS. The same formula
			// therefore moves the hole's centre 0.1·r to the right, while its rightmost point
			// stays at the same x.
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE2_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE2.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			
			Vector2 location21 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location22 = new Vector2(getHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations2);
			entities.put(MultiplierModel.MULTIPLIER1.name(), locations3);
			
			return entities;
		}

		
		/**
		 * First level with a bomb, at the centre row of the left-half column, (6.25, 7.5).
		 * BONUSPOINT2 takes both right-hand corners.
		 */
		public static Map<String, List<Vector2>> getLevel4Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE2_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE2.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			
			// These points resolve to (23, 2) and (23, 13).
			Vector2 location21 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			Vector2 location22 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getLeftHalfXCoordinate(),getTopHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			Vector2 location41 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
						
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations2);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER1.name(), locations3);
			entities.put(BombModel.BOMB1.name(), locations4);
			
			return entities;
		}

		
		/**
		 * Uses HOLE3, with five entity types. BONUSPOINT3 sits at both left corners, the booster
		 * at the top-right corner (23, 2), the decreaser at the bottom-right corner (23, 13), and
		 * the bomb at (18.75, 7.5).
		 */
		public static Map<String, List<Vector2>> getLevel5Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE3_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE3.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			
			Vector2 location21 = new Vector2(getLeftTopCornerXCoordinate(),getLeftTopCornerYCoordinate());
			Vector2 location22 = new Vector2(getLeftBottomCornerXCoordinate(),getLeftBottomCornerYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			Vector2 location41 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			
			Vector2 location51 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations5 = new ArrayList<Vector2>();
			locations5.add(location51);
			
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations2);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER2.name(), locations3);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations4);
			entities.put(BombModel.BOMB1.name(), locations5);
			
			return entities;
		}
		
		/**
		 * A list can hold several positions of one type. BONUSPOINT3 gets three: two on the middle
		 * column and one at the top-right corner. BOMB1 gets two: (6.25, 3.75) and the
		 * bottom-right corner (23, 13).
		 */
		public static Map<String, List<Vector2>> getLevel6Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE3_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE3.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location12 = new Vector2(getHalfXCoordinate(),getBottomHalfYCoordinate());
			Vector2 location13 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			locations1.add(location13);
			
			Vector2 location21 = new Vector2(getLeftHalfXCoordinate(),getTopHalfYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			
			// Pairs the corner column x = 2 with the middle row, placing the decreaser at (2, 7.5)
			// on the left edge's inset line.
			Vector2 location31 = new Vector2(getLeftTopCornerXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			Vector2 location41 = new Vector2(getLeftHalfXCoordinate(),getBottomHalfYCoordinate());
			Vector2 location42 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			locations4.add(location42);
			
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations1);
			entities.put(MultiplierModel.MULTIPLIER2.name(), locations2);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations3);
			entities.put(BombModel.BOMB1.name(), locations4);
			
			return entities;
		}
		
		/**
		 * Uses HOLE4 with six entity types. Only levels 7 to 9 have six, and only level 10 has
		 * more. MULTIPLIER3 sits at (2, 7.5), and the decreaser takes both left corners.
		 */
		public static Map<String, List<Vector2>> getLevel7Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE4_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE4.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location12 = new Vector2(getHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			
			Vector2 location21 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			Vector2 location22 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getLeftTopCornerXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			
			// The only place in the file that uses getTopQuarterYCoordinate. It puts the booster
			// at (6.25, 9.375), just above the middle row.
			Vector2 location41 = new Vector2(getLeftHalfXCoordinate(),getTopQuarterYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			
			Vector2 location51 = new Vector2(getLeftTopCornerXCoordinate(),getLeftTopCornerYCoordinate());
			Vector2 location52 = new Vector2(getLeftBottomCornerXCoordinate(),getLeftBottomCornerYCoordinate());
			List<Vector2> locations5 = new ArrayList<Vector2>();
			locations5.add(location51);
			locations5.add(location52);
			
			Vector2 location61 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations6 = new ArrayList<Vector2>();
			locations6.add(location61);
						
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations2);
			entities.put(MultiplierModel.MULTIPLIER3.name(), locations3);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER2.name(), locations4);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations5);
			entities.put(BombModel.BOMB1.name(), locations6);
			
			return entities;
		}

		
		/**
		 * Gives three bonus-point types 3, 2 and 2 positions. BONUSPOINT3 mixes the corner (23,
		 * 13) with (18.75, 7.5), and the bomb takes the opposite corners (2, 13) and (23, 2).
		 */
		public static Map<String, List<Vector2>> getLevel8Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE4_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE4.name(), holeLocations);
			
			// These resolve to (9.375, 11.25), (6.25, 7.5) and (9.375, 3.75): two points on the
			// left-quarter column and one further left on the middle row.
			Vector2 location11 = new Vector2(getLeftQuarterXCoordinate(),getTopHalfYCoordinate());
			Vector2 location12 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			Vector2 location13 = new Vector2(getLeftQuarterXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			locations1.add(location13);
			
			Vector2 location21 = new Vector2(getRightQuarterXCoordinate(),getTopHalfYCoordinate());
			Vector2 location22 = new Vector2(getRightQuarterXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			Vector2 location32 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			locations3.add(location32);
			
			Vector2 location41 = new Vector2(getLeftTopCornerXCoordinate(),getLeftTopCornerYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			
			Vector2 location51 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location52 = new Vector2(getHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations5 = new ArrayList<Vector2>();
			locations5.add(location51);
			locations5.add(location52);
			
			Vector2 location61 = new Vector2(getLeftBottomCornerXCoordinate(),getLeftBottomCornerYCoordinate());
			Vector2 location62 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			List<Vector2> locations6 = new ArrayList<Vector2>();
			locations6.add(location61);
			locations6.add(location62);
			
						
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations2);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations3);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER2.name(), locations4);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations5);
			entities.put(BombModel.BOMB1.name(), locations6);
			
			return entities;
		}

		
		/**
		 * Same six types as level 8, but the smallest hole. BONUSPOINT1 runs down the left side
		 * with three points, and BONUSPOINT2 takes both right corners.
		 */
		public static Map<String, List<Vector2>> getLevel9Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			// HOLE5_RADIUS is 1.4 times the coin radius. The hole's centre is therefore 0.4·r
			// further right than in levels 1 and 2, while its rightmost point keeps the same x.
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE5_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE5.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftTopCornerXCoordinate(),getLeftTopCornerYCoordinate());
			Vector2 location12 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			Vector2 location13 = new Vector2(getLeftBottomCornerXCoordinate(),getLeftBottomCornerYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			locations1.add(location13);
			
			Vector2 location21 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			Vector2 location22 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location32 = new Vector2(getHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			locations3.add(location32);
			
			Vector2 location41 = new Vector2(getLeftQuarterXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			
			Vector2 location51 = new Vector2(getLeftTopCornerXCoordinate(),getHalfYCoordinate());
			Vector2 location52 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations5 = new ArrayList<Vector2>();
			locations5.add(location51);
			locations5.add(location52);
			
			// Places the bombs on a diagonal, at (9.375, 11.25) and (15.625, 3.75), one on each
			// side of the middle column.
			Vector2 location61 = new Vector2(getLeftQuarterXCoordinate(),getTopHalfYCoordinate());
			Vector2 location62 = new Vector2(getRightQuarterXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations6 = new ArrayList<Vector2>();
			locations6.add(location61);
			locations6.add(location62);
			
						
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations2);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations3);
			entities.put(MultiplierModel.MULTIPLIER3.name(), locations4);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations5);
			entities.put(BombModel.BOMB1.name(), locations6);
			
			return entities;
		}

		
		/**
		 * The largest layout: the hole plus seven entity types with 16 positions in total, more
		 * than any other level. It reuses HOLE5 from level 9.
		 */
		public static Map<String, List<Vector2>> getLevel10Entities () {
			Map<String, List<Vector2>> entities = new HashMap<String, List<Vector2>>();
			
			Vector2 holeLocation = new Vector2(Constants.Box2DUtil.SCREEN_WIDTH - Box2DUtil.HOLE5_RADIUS - BarModel.GLASS_VERTICAL_BAR.getWidth() - 0.5f,Constants.Box2DUtil.SCREEN_HEIGHT/2);
			List<Vector2> holeLocations = new ArrayList<Vector2>();
			holeLocations.add(holeLocation);
			entities.put(HoleModel.HOLE5.name(), holeLocations);
			
			Vector2 location11 = new Vector2(getLeftTopCornerXCoordinate(),getLeftTopCornerYCoordinate());
			Vector2 location12 = new Vector2(getLeftHalfXCoordinate(),getHalfYCoordinate());
			Vector2 location13 = new Vector2(getLeftBottomCornerXCoordinate(),getLeftBottomCornerYCoordinate());
			List<Vector2> locations1 = new ArrayList<Vector2>();
			locations1.add(location11);
			locations1.add(location12);
			locations1.add(location13);
			
			// These resolve to (12.5, 2) and (12.5, 13). They are the only placements in the file
			// that pair a corner height with a column that isn't a corner column.
			Vector2 location21 = new Vector2(getHalfXCoordinate(),getLeftTopCornerYCoordinate());
			Vector2 location22 = new Vector2(getHalfXCoordinate(),getLeftBottomCornerYCoordinate());
			List<Vector2> locations2 = new ArrayList<Vector2>();
			locations2.add(location21);
			locations2.add(location22);
			
			Vector2 location31 = new Vector2(getRightTopCornerXCoordinate(),getRightTopCornerYCoordinate());
			Vector2 location32 = new Vector2(getRightHalfXCoordinate(),getHalfYCoordinate());
			Vector2 location33 = new Vector2(getRightBottomCornerXCoordinate(),getRightBottomCornerYCoordinate());
			List<Vector2> locations3 = new ArrayList<Vector2>();
			locations3.add(location31);
			locations3.add(location32);
			locations3.add(location33);
			
			Vector2 location41 = new Vector2(getLeftTopCornerXCoordinate(),getHalfYCoordinate());
			List<Vector2> locations4 = new ArrayList<Vector2>();
			locations4.add(location41);
			
			Vector2 location51 = new Vector2(getLeftHalfXCoordinate(),getTopHalfYCoordinate());
			Vector2 location52 = new Vector2(getRightHalfXCoordinate(),getBottomHalfYCoordinate());
			List<Vector2> locations5 = new ArrayList<Vector2>();
			locations5.add(location51);
			locations5.add(location52);
			
			Vector2 location61 = new Vector2(getLeftHalfXCoordinate(),getBottomHalfYCoordinate());
			Vector2 location62 = new Vector2(getRightHalfXCoordinate(),getTopHalfYCoordinate());
			List<Vector2> locations6 = new ArrayList<Vector2>();
			locations6.add(location61);
			locations6.add(location62);
			
			Vector2 location71 = new Vector2(getHalfXCoordinate(),getTopHalfYCoordinate());
			// The bottom-quarter row is 5.625, so the three bombs form a triangle: (12.5, 11.25)
			// on the upper side and (15.625, 5.625) and (9.375, 5.625) on the lower side.
			Vector2 location72 = new Vector2(getRightQuarterXCoordinate(),getBottomQuarterYCoordinate());
			Vector2 location73 = new Vector2(getLeftQuarterXCoordinate(),getBottomQuarterYCoordinate());
			List<Vector2> locations7 = new ArrayList<Vector2>();
			locations7.add(location71);
			locations7.add(location72);
			locations7.add(location73);
			
						
			entities.put(BonusPointModel.BONUSPOINT1.name(), locations1);
			entities.put(BonusPointModel.BONUSPOINT2.name(), locations2);
			entities.put(BonusPointModel.BONUSPOINT3.name(), locations3);
			entities.put(MultiplierModel.MULTIPLIER2.name(), locations4);
			entities.put(SpeedBoosterModel.SPEEDBOOSTER2.name(), locations5);
			entities.put(SpeedDecreaserModel.SPEEDDECREASER2.name(), locations6);
			entities.put(BombModel.BOMB1.name(), locations7);
			
			return entities;
		}

		
		/**
		 * A single count of 3 shared by all levels; none of the level builders above defines its
		 * own count.
		 */
		public static final int numOfChances = 3 ;
		public static final float CONST_ANGULAR_VELOCITY = 0.2f;
		/**
		 * Ten values rising in steps of 100, from 100 to 1000. They are declared long, so
		 * arithmetic with them is done in long unless it is narrowed.
		 */
		public static final long FIRST_FIVE_SCORE = 100 ;
		public static final long SECOND_FIVE_SCORE = 200 ;
		public static final long THIRD_FIVE_SCORE = 300 ;
		public static final long FOURTH_FIVE_SCORE = 400 ;
		public static final long FIFTH_FIVE_SCORE = 500 ;
		public static final long SIXTH_FIVE_SCORE = 600;
		public static final long SEVENTH_FIVE_SCORE = 700;
		public static final long EIGTH_FIVE_SCORE = 800;
		public static final long NINTH_FIVE_SCORE = 900;
		public static final long TENTH_FIVE_SCORE = 1000;
		/**
		 * Equal in value to TENTH_FIVE_SCORE (1000) but a separate constant, so changing one
		 * leaves the other unchanged.
		 */
		public static final long COIN_IN_HOLE_BONUS = 1000 ;
	}

}
