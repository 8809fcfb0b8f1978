/*
 * Static lookups that turn a name into an enum constant or one of its properties, comparing names
 * case-insensitively. Each lookup returns a fixed value when nothing matches: null for levels and
 * boards, an empty string for textures, and zero for the numeric values. getLevel and getBoard
 * call equalsIgnoreCase on the enum names, so a null argument simply finds nothing. The other
 * methods call equalsIgnoreCase on the argument, so they throw on null. The class is abstract and
 * has only static members.
 */
package com.lorvino.coininhole2d.entities;

public abstract class ModelFactory {
	/**
	 * Scans in declaration order and stops at the first match; "level3" and "LEVEL3" both give
	 * LEVEL3.
	 */
	public static Level getLevel(String name) {
		Level returnVal = null;
		for(Level l : Level.values()) {
			if(l.name().equalsIgnoreCase(name)) {
				returnVal = l;
				break;
			}
		}
		return returnVal;
	}
	
	/**
	 * Uses the same scan as getLevel, over BoardModel.
	 */
	public static BoardModel getBoard(String name) {
		BoardModel returnVal = null;
		for(BoardModel b : BoardModel.values()) {
			if(b.name().equalsIgnoreCase(name)) {
				returnVal = b;
				break;
			}
		}
		return returnVal;
	}
	
	/**
	 * Covers holes, the bomb, bonus points, multipliers, speed boosters and speed decreasers. Any
	 * other name, coin names included, yields "". For example, "Hole4" gives "hole", the same as
	 * every other hole.
	 */
	public static String getTextureName(String modelName) {
		String returnVal = "";
		if(modelName.equalsIgnoreCase(HoleModel.HOLE1.name())) {
			returnVal = HoleModel.HOLE1.getTextureName();
		} else if(modelName.equalsIgnoreCase(HoleModel.HOLE2.name())) {
			returnVal = HoleModel.HOLE2.getTextureName();
		} else if(modelName.equalsIgnoreCase(HoleModel.HOLE3.name())) {
			returnVal = HoleModel.HOLE3.getTextureName();
		} else if(modelName.equalsIgnoreCase(HoleModel.HOLE4.name())) {
			returnVal = HoleModel.HOLE4.getTextureName();
		} else if(modelName.equalsIgnoreCase(HoleModel.HOLE5.name())) {
			returnVal = HoleModel.HOLE5.getTextureName();
		} else if(modelName.equalsIgnoreCase(BombModel.BOMB1.name())) {
			returnVal = BombModel.BOMB1.getTextureName();
		} else if(modelName.equalsIgnoreCase(BonusPointModel.BONUSPOINT1.name())) {
			returnVal = BonusPointModel.BONUSPOINT1.getTextureName();
		} else if(modelName.equalsIgnoreCase(BonusPointModel.BONUSPOINT2.name())) {
			returnVal = BonusPointModel.BONUSPOINT2.getTextureName();
		} else if(modelName.equalsIgnoreCase(BonusPointModel.BONUSPOINT3.name())) {
			returnVal = BonusPointModel.BONUSPOINT3.getTextureName();
		} else if(modelName.equalsIgnoreCase(MultiplierModel.MULTIPLIER1.name())) {
			returnVal = MultiplierModel.MULTIPLIER1.getTextureName();
		} else if(modelName.equalsIgnoreCase(MultiplierModel.MULTIPLIER2.name())) {
			returnVal = MultiplierModel.MULTIPLIER2.getTextureName();
		} else if(modelName.equalsIgnoreCase(MultiplierModel.MULTIPLIER3.name())) {
			returnVal = MultiplierModel.MULTIPLIER3.getTextureName();
		} else if(modelName.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER1.name())) {
			returnVal = SpeedBoosterModel.SPEEDBOOSTER1.getTextureName();
		} else if(modelName.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER2.name())) {
			returnVal = SpeedBoosterModel.SPEEDBOOSTER2.getTextureName();
		} else if(modelName.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER1.name())) {
			returnVal = SpeedDecreaserModel.SPEEDDECREASER1.getTextureName();
		} else if(modelName.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER2.name())) {
			returnVal = SpeedDecreaserModel.SPEEDDECREASER2.getTextureName();
		}
		return returnVal;
	}
	
	/**
	 * Zero for any name that is not one of the three bonus-point models, so adding the result for
	 * another entity adds nothing.
	 */
	public static long getBonusPointsGained(String bonusPointEntity) {
		long returnVal = 0;
		if(bonusPointEntity.equalsIgnoreCase(BonusPointModel.BONUSPOINT1.name())) {
			returnVal = BonusPointModel.BONUSPOINT1.getPointsGained();
		} else if(bonusPointEntity.equalsIgnoreCase(BonusPointModel.BONUSPOINT2.name())) {
			returnVal = BonusPointModel.BONUSPOINT2.getPointsGained();
		} else if(bonusPointEntity.equalsIgnoreCase(BonusPointModel.BONUSPOINT3.name())) {
			returnVal = BonusPointModel.BONUSPOINT3.getPointsGained();
		}
		return returnVal;
	}
	
	/**
	 * Returns the same value that Multiplier.getMultiplyTo holds for an entity of that model. It
	 * returns 0 for an unmatched name.
	 */
	public static int getMultiplyTo(String multiplierEntity) {
		int returnVal = 0;
		if(multiplierEntity.equalsIgnoreCase(MultiplierModel.MULTIPLIER1.name())) {
			returnVal = MultiplierModel.MULTIPLIER1.getMultiplyTo();
		} else if(multiplierEntity.equalsIgnoreCase(MultiplierModel.MULTIPLIER2.name())) {
			returnVal = MultiplierModel.MULTIPLIER2.getMultiplyTo();
		} else if(multiplierEntity.equalsIgnoreCase(MultiplierModel.MULTIPLIER3.name())) {
			returnVal = MultiplierModel.MULTIPLIER3.getMultiplyTo();
		}
		return returnVal;
	}
	
	/**
	 * Boosters and decreasers both expose their value through getSpeedMultiplier.
	 */
	public static float getSpeedBooster(String speedBoosterEntity) {
		float returnVal = 0;
		if(speedBoosterEntity.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER1.name())) {
			returnVal = SpeedBoosterModel.SPEEDBOOSTER1.getSpeedMultiplier();
		} else if(speedBoosterEntity.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER2.name())) {
			returnVal = SpeedBoosterModel.SPEEDBOOSTER2.getSpeedMultiplier();
		}
		return returnVal;
	}
	
	/**
	 * An unmatched name gives 0f, as in getSpeedBooster.
	 */
	public static float getSpeedDecreaser(String speedDecreaserEntity) {
		float returnVal = 0;
		if(speedDecreaserEntity.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER1.name())) {
			returnVal = SpeedDecreaserModel.SPEEDDECREASER1.getSpeedMultiplier();
		} else if(speedDecreaserEntity.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER2.name())) {
			returnVal = SpeedDecreaserModel.SPEEDDECREASER2.getSpeedMultiplier();
		}
		return returnVal;
	}
}
