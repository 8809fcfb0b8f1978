/*
 * Five hole models, each giving a texture name and the physics radius that Hole uses for its Box2D
 * body. Each radius is computed when the enum is initialised, from Constants and from
 * CoinModel.PRIMARY_COIN.
 */
package com.lorvino.coininhole2d.entities;

import com.lorvino.coininhole2d.utils.Constants;

public enum HoleModel {
	/**
	 * Physics radius is the drawn radius less the primary coin radius and 0.39. For example, HOLE1
	 * gives 1.8 - 1 - 0.39 = 0.41.
	 */
	HOLE1("hole", Constants.Box2DUtil.HOLE1_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - Constants.Box2DUtil.HOLE_RADIUS_DELTA),
	HOLE2("hole", Constants.Box2DUtil.HOLE2_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - Constants.Box2DUtil.HOLE_RADIUS_DELTA),
	HOLE3("hole", Constants.Box2DUtil.HOLE3_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - Constants.Box2DUtil.HOLE_RADIUS_DELTA),
	HOLE4("hole", Constants.Box2DUtil.HOLE4_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - Constants.Box2DUtil.HOLE_RADIUS_DELTA),
	HOLE5("hole", Constants.Box2DUtil.HOLE5_RADIUS - CoinModel.PRIMARY_COIN.getRadius() - Constants.Box2DUtil.HOLE_RADIUS_DELTA);
	
	/**
	 * All five models use "hole", so ModelFactory.getTextureName returns the same texture for
	 * every hole name.
	 */
	private final String textureName;
	/**
	 * Used as the physics radius only; Hole draws with the full drawn radius taken from Constants.
	 */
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
