/*
 * Builds speed-decreaser board entities. A case-insensitive name lookup chooses a
 * SpeedDecreaserModel constant, and that constant's method loads a new particle effect and hands
 * the model's multiplier, size and name to a private builder. The builder creates a rectangular
 * Box2D body at the location, attaches user data identifying the entity, and returns a
 * SpeedDecreaser holding the body, sprite and effect.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class SpeedDecreaser extends GenericBoardEntity
{
	/**
	 * Taken from the model: 0.75 for SPEEDDECREASER1 and 0.5 for SPEEDDECREASER2, so both values
	 * are below 1.
	 */
	private float speedMultiplier;	
	
	public SpeedDecreaser(final Body body, final Sprite sprite,
			final float width, final float height, 
			final float speedMultiplier, final MyParticleEffect effect)
	{
		super(body, sprite, width, height, effect);
		this.speedMultiplier=speedMultiplier;
	}
	
	public static SpeedDecreaser getSpeedDecreaserInstance(String entityName, World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		// Compared against the enum constant names, ignoring case, so "speeddecreaser2" selects
		// the second model. An unknown name returns null, and a null name throws
		// NullPointerException.
		if(entityName.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER1.name()))
			return getSpeedDecreaser1Instance(world, sprite, localIndex, worldIndex, location);
		else if(entityName.equalsIgnoreCase(SpeedDecreaserModel.SPEEDDECREASER2.name()))
			return getSpeedDecreaser2Instance(world, sprite, localIndex, worldIndex, location);
		else
			return null;
	}
	
	public static SpeedDecreaser getSpeedDecreaser1Instance(World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		// A separate effect is loaded for every decreaser, even though both models name the same
		// file.
		MyParticleEffect effect = new MyParticleEffect(SpeedDecreaserModel.SPEEDDECREASER1.getEffectFile());
		return getSpeedDecreaserInstance(world, sprite, SpeedDecreaserModel.SPEEDDECREASER1.name(), 
				localIndex, worldIndex, 
				SpeedDecreaserModel.SPEEDDECREASER1.getSpeedMultiplier(), 
				SpeedDecreaserModel.SPEEDDECREASER1.getWidth(), 
				SpeedDecreaserModel.SPEEDDECREASER1.getHeight(), 
				location, effect);
	}
	
	public static SpeedDecreaser getSpeedDecreaser2Instance(World world, Sprite sprite,
			int localIndex, int worldIndex, Vector2 location)
	{
		MyParticleEffect effect = new MyParticleEffect(SpeedDecreaserModel.SPEEDDECREASER2.getEffectFile());
		return getSpeedDecreaserInstance(world, sprite, SpeedDecreaserModel.SPEEDDECREASER2.name(), 
				localIndex, worldIndex, 
				SpeedDecreaserModel.SPEEDDECREASER2.getSpeedMultiplier(), 
				SpeedDecreaserModel.SPEEDDECREASER2.getWidth(), 
				SpeedDecreaserModel.SPEEDDECREASER2.getHeight(), 
				location, effect);
	}

	
	private static SpeedDecreaser getSpeedDecreaserInstance(World world, Sprite sprite, 
			String entityType, int localIndex, int worldIndex,
			float speedMultiplier, float width, float height, Vector2 location, MyParticleEffect effect)
	{
		// The body is built with the model's 1.5 by 1.5 size, and the same width and height are
		// stored in the entity, so the sprite size and the physics size agree.
		Body body = 
			Box2DFactory.createRectangularBody(world,
						location.x, location.y,
						width, height,
						1.0f,
						0.1f,
						0.8f,
						true, true);
		// The entityType stored here is the constant name, for example "SPEEDDECREASER1", not the
		// lowercase texture name, paired with the local and world indices.
		Box2DEntityUserData userData = new Box2DEntityUserData(entityType, 
				localIndex, worldIndex);
		body.setUserData(userData);
		return new SpeedDecreaser(body, sprite, width, height, 
				speedMultiplier, effect);
	}


	public float getSpeedMultiplier() {
		return speedMultiplier;
	}
	
}
