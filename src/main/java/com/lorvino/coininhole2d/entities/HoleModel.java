package com.lorvino.coininhole2d.entities;

import com.lorvino.coininhole2d.utils.Constants;

/**
 * All holes share the texture "hole" and differ only by size.
 */
public enum HoleModel {
	/**
	 * Physics radius is the drawn radius less the primary coin radius and 0.39. For example, 2.0 -
	 * 0.5 - 0.39 = 1.11.
	 */
	HOLE1("hole", Constants.Box2DUtil.HOLE1_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - 0.39f),
	HOLE2("hole", Constants.Box2DUtil.HOLE2_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - 0.39f),
	HOLE3("hole", Constants.Box2DUtil.HOLE3_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - 0.39f),
	HOLE4("hole", Constants.Box2DUtil.HOLE4_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - 0.39f),
	HOLE5("hole", Constants.Box2DUtil.HOLE5_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - 0.39f);
	
	private final String textureName;
	private final float radius;
	
	private HoleModel(String textureName, float radius) {
		this.textureName = textureName;
		this.radius = radius;
	}
	
	public String getTextureName() {
		return textureName;
	}

	public float getRadius() {
		return radius;
	}
}
