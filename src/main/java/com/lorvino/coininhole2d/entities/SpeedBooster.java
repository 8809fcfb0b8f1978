/*
 * Builds speed-booster board entities. A name lookup picks one of the two SpeedBoosterModel
 * constants, and that constant's method loads a fresh particle effect and passes the model's
 * multiplier and size to a shared private builder. The builder creates the rectangular Box2D body
 * at the given location, tags it with user data, and wraps the body, sprite and effect in a
 * SpeedBooster.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class SpeedBooster extends GenericBoardEntity
{
	/**
	 * Copied from the model: 1.5 for SPEEDBOOSTER1 and 2.0 for SPEEDBOOSTER2.
	 */
	private float speedMultiplier;
	
	
	
	public SpeedBooster(final Body body, final Sprite sprite,
			final float width, final float height, 
			final float speedMultiplier, final MyParticleEffect effect)
	{
		super(body, sprite, width, height, effect);
		this.speedMultiplier=speedMultiplier;
	}
	
	public static SpeedBooster getSpeedBoosterInstance(String entityName, World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		// Names are matched against the enum constant names, ignoring case, so both
		// "speedbooster1" and "SPEEDBOOSTER1" select the first model. Any other name returns null,
		// and a null name throws NullPointerException.
		if(entityName.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER1.name()))
			return getSpeedBooster1Instance(world, sprite, localIndex, worldIndex, location);
		else if(entityName.equalsIgnoreCase(SpeedBoosterModel.SPEEDBOOSTER2.name()))
			return getSpeedBooster2Instance(world, sprite, localIndex, worldIndex, location);
		else
			return null;
	}
	
	public static SpeedBooster getSpeedBooster1Instance(World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		// Each call loads its own copy of the effect file, so no two boosters share a
		// ParticleEffect.
		MyParticleEffect effect = new MyParticleEffect(SpeedBoosterModel.SPEEDBOOSTER1.getEffectFile());
		return getSpeedBoosterInstance(world, sprite, SpeedBoosterModel.SPEEDBOOSTER1.name(), 
				localIndex, worldIndex, 
				SpeedBoosterModel.SPEEDBOOSTER1.getSpeedMultiplier(), 
				SpeedBoosterModel.SPEEDBOOSTER1.getWidth(), 
				SpeedBoosterModel.SPEEDBOOSTER1.getHeight(), 
				location, effect);
	}
	
	public static SpeedBooster getSpeedBooster2Instance(World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		MyParticleEffect effect = new MyParticleEffect(SpeedBoosterModel.SPEEDBOOSTER2.getEffectFile());
		return getSpeedBoosterInstance(world, sprite, SpeedBoosterModel.SPEEDBOOSTER2.name(), 
				localIndex, worldIndex, 
				SpeedBoosterModel.SPEEDBOOSTER2.getSpeedMultiplier(), 
				SpeedBoosterModel.SPEEDBOOSTER2.getWidth(), 
				SpeedBoosterModel.SPEEDBOOSTER2.getHeight(), 
				location, effect);
	}

	
	private static SpeedBooster getSpeedBoosterInstance(World world, Sprite sprite, 
			String entityType, int localIndex, int worldIndex,
			float speedMultiplier, float width, float height, Vector2 location, MyParticleEffect effect)
	{
		// Width and height come straight from the model, 1.5 by 1.5 for both boosters, and the
		// same values are also passed on to the entity.
		Body body = 
			Box2DFactory.createRectangularBody(world,
						location.x, location.y,
						width, height,
						1.0f,
						0.1f,
						0.8f,
						true, true);
		// The user data records the constant name, for example "SPEEDBOOSTER2" rather than the
		// texture name "speedbooster2", together with both indices.
		Box2DEntityUserData userData = new Box2DEntityUserData(entityType, 
				localIndex, worldIndex);
		body.setUserData(userData);
		return new SpeedBooster(body, sprite, width, height, 
				speedMultiplier, effect);
	}


	public float getSpeedMultiplier() {
		return speedMultiplier;
	}

	
}
