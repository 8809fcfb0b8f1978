/*
 * Multiplier board entities that carry a multiply value and a particle effect. The name dispatcher
 * picks one of three models case-insensitively. Each per-model method creates a fresh
 * MyParticleEffect from the model's effect file and hands the model's name, multiply value and
 * size to one private builder. The builder creates a rectangular Box2D body at the given location
 * and tags it with user data holding the type, local index and world index. The effect passes to
 * GenericBoardEntity, which plays it after death and disposes it.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class Multiplier extends GenericBoardEntity {
	/**
	 * Copied from the model when the entity is built; nothing here changes it afterwards.
	 */
	private int multiplyTo;
	
	public Multiplier(Body body, Sprite sprite, float width, float height, int multiplyTo, MyParticleEffect effect) {
		super(body, sprite, width, height, effect);
		this.multiplyTo = multiplyTo;
	}
	
	/**
	 * Returns null for a name matching no multiplier model, and no effect is created in that case,
	 * because effects are made only inside the matched branch.
	 */
	public static Multiplier getMultiplierInstance(String entityName, World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
		Multiplier returnVal = null;
		if(entityName.equalsIgnoreCase(MultiplierModel.MULTIPLIER1.name())) {
			returnVal = getMultiplier1Instance(world, sprite, localIndex, worldIndex, location);
		} else if(entityName.equalsIgnoreCase(MultiplierModel.MULTIPLIER2.name())) {
			returnVal = getMultiplier2Instance(world, sprite, localIndex, worldIndex, location);
		} else if(entityName.equalsIgnoreCase(MultiplierModel.MULTIPLIER3.name())) {
			returnVal = getMultiplier3Instance(world, sprite, localIndex, worldIndex, location);
		}
		return returnVal;
	}
	
	public static Multiplier getMultiplier1Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
		// A new effect is made on every call, so each multiplier owns its own, and disposing the
		// entity releases it.
		MyParticleEffect effect = new MyParticleEffect(MultiplierModel.MULTIPLIER1.getEffectFile());
		return getMultiplierInstance(world, sprite, MultiplierModel.MULTIPLIER1.name(), localIndex, worldIndex, MultiplierModel.MULTIPLIER1.getMultiplyTo(),
				MultiplierModel.MULTIPLIER1.getWidth(), MultiplierModel.MULTIPLIER1.getHeight(), location, effect);
	}
	
	public static Multiplier getMultiplier2Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
		MyParticleEffect effect = new MyParticleEffect(MultiplierModel.MULTIPLIER2.getEffectFile());
		return getMultiplierInstance(world, sprite, MultiplierModel.MULTIPLIER2.name(), localIndex, worldIndex, MultiplierModel.MULTIPLIER2.getMultiplyTo(),
				MultiplierModel.MULTIPLIER2.getWidth(), MultiplierModel.MULTIPLIER2.getHeight(), location, effect);
	}
	
	public static Multiplier getMultiplier3Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
		MyParticleEffect effect = new MyParticleEffect(MultiplierModel.MULTIPLIER3.getEffectFile());
		return getMultiplierInstance(world, sprite, MultiplierModel.MULTIPLIER3.name(), localIndex, worldIndex, MultiplierModel.MULTIPLIER3.getMultiplyTo(),
				MultiplierModel.MULTIPLIER3.getWidth(), MultiplierModel.MULTIPLIER3.getHeight(), location, effect);
	}
	
	/**
	 * The same width and height size both the physics body and, through the superclass, the drawn
	 * sprite.
	 */
	private static Multiplier getMultiplierInstance(World world, Sprite sprite, String entityType, int localIndex, int worldIndex, int multiplyTo, float width, float height, Vector2 location, MyParticleEffect effect) {
		Body body = Box2DFactory.createRectangularBody(world, location.x, location.y, width, height, 1.0f, 0.1f, 0.8f, true, true);
		// The type stored is the model name, such as "MULTIPLIER2", which
		// ModelFactory.getMultiplyTo maps back to this same multiply value.
		Box2DEntityUserData userData = new Box2DEntityUserData(entityType, localIndex, worldIndex);
		body.setUserData(userData);
		return new Multiplier(body, sprite, width, height, multiplyTo, effect);
	}
	
	public int getMultiplyTo() {
		return multiplyTo;
	}
}
