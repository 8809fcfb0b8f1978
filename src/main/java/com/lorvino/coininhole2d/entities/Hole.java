/*
 * Circular hole entities, created through static factories and drawn centred on their spinning
 * body. The public dispatcher matches a name case-insensitively against the five HoleModel names
 * and forwards to a per-model method. That method passes the model's physics radius to one private
 * builder, which creates a circular body, tags it with user data and wraps it. Drawing uses the
 * model's larger drawn radius from Constants, not the physics radius. For HOLE1, that means a
 * physics circle of 0.41 inside a sprite of half-size 1.8. Holes carry no particle effect.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;
import com.lorvino.coininhole2d.utils.Constants;

public class Hole extends GenericBoardEntity {
	/**
	 * Half the drawn sprite size, kept apart from the physics radius that reaches the superclass
	 * as a diameter.
	 */
	private float halfTextureWidth, halfTextureHeight;

	public Hole(Body body, Sprite sprite, float radius, HoleModel holeModel) {
		// Width and height are the physics diameter, and the null effect makes the inherited
		// renderEffect a no-op.
		super(body, sprite, radius*2, radius*2, null);
		// Each case picks the drawn radius of its model, so the sprite stays larger than the
		// physics body by the coin radius plus HOLE_RADIUS_DELTA.
		switch(holeModel) {
		case HOLE1:
			halfTextureWidth = Constants.Box2DUtil.HOLE1_RADIUS;
			halfTextureHeight = halfTextureWidth;
			break;
		case HOLE2:
			halfTextureWidth = Constants.Box2DUtil.HOLE2_RADIUS;
			halfTextureHeight = halfTextureWidth;
			break;
		case HOLE3:
			halfTextureWidth = Constants.Box2DUtil.HOLE3_RADIUS;
			halfTextureHeight = halfTextureWidth;
			break;
		case HOLE4:
			halfTextureWidth = Constants.Box2DUtil.HOLE4_RADIUS;
			halfTextureHeight = halfTextureWidth;
			break;
		case HOLE5:
			halfTextureWidth = Constants.Box2DUtil.HOLE5_RADIUS;
			halfTextureHeight = halfTextureWidth;
			break;
		// Any model not listed above falls back to the HOLE1 drawn size.
		default:
			halfTextureWidth = Constants.Box2DUtil.HOLE1_RADIUS;
			halfTextureHeight = halfTextureWidth;
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		Vector2 currentPosition = body.getPosition();
		// Box2D reports the angle in radians, while SpriteBatch.draw takes degrees.
		float angle = body.getAngle() * MathUtils.radiansToDegrees;
		// Subtracting the half sizes puts the sprite's centre on the body position. Using those
		// half sizes as the origin makes the rotation turn around that centre, at scale 1.
		batch.draw(sprite,
				(currentPosition.x - halfTextureWidth),
				(currentPosition.y - halfTextureHeight), halfTextureWidth,
				halfTextureHeight, (halfTextureWidth * 2),
				(halfTextureHeight * 2), 1, 1, angle);
	}
	
	/**
	 * Returns null for a name matching no hole model, and it throws if entityName is null. For
	 * example, "hole3" matches HOLE3.
	 */
	public static Hole getHoleInstance(String entityName, World world, Vector2 location, Sprite sprite, int worldIndex) {
		Hole returnVal = null;
		if(entityName.equalsIgnoreCase(HoleModel.HOLE1.name())) {
			returnVal = getHole1Instance(world, location, sprite, worldIndex);
		} else if(entityName.equalsIgnoreCase(HoleModel.HOLE2.name())) {
			returnVal = getHole2Instance(world, location, sprite, worldIndex);
		} else if(entityName.equalsIgnoreCase(HoleModel.HOLE3.name())) {
			returnVal = getHole3Instance(world, location, sprite, worldIndex);
		} else if(entityName.equalsIgnoreCase(HoleModel.HOLE4.name())) {
			returnVal = getHole4Instance(world, location, sprite, worldIndex);
		} else if(entityName.equalsIgnoreCase(HoleModel.HOLE5.name())) {
			returnVal = getHole5Instance(world, location, sprite, worldIndex);
		}
		return returnVal;
	}
	
	public static Hole getHole1Instance(World world, Vector2 location, Sprite sprite, int worldIndex) {
		return getHoleInstance(world, location, sprite, worldIndex, HoleModel.HOLE1.getRadius(), HoleModel.HOLE1);
	}
	
	public static Hole getHole2Instance(World world, Vector2 location, Sprite sprite, int worldIndex) {
		return getHoleInstance(world, location, sprite, worldIndex, HoleModel.HOLE2.getRadius(), HoleModel.HOLE2);
	}
	
	public static Hole getHole3Instance(World world, Vector2 location, Sprite sprite, int worldIndex) {
		return getHoleInstance(world, location, sprite, worldIndex, HoleModel.HOLE3.getRadius(), HoleModel.HOLE3);
	}
	
	public static Hole getHole4Instance(World world, Vector2 location, Sprite sprite, int worldIndex) {
		return getHoleInstance(world, location, sprite, worldIndex, HoleModel.HOLE4.getRadius(), HoleModel.HOLE4);
	}
	
	public static Hole getHole5Instance(World world, Vector2 location, Sprite sprite, int worldIndex) {
		return getHoleInstance(world, location, sprite, worldIndex, HoleModel.HOLE5.getRadius(), HoleModel.HOLE5);
	}
	
	/**
	 * Shared by the five per-model methods, so the body settings here apply to every hole.
	 */
	private static Hole getHoleInstance(World world, Vector2 location, Sprite sprite, int worldIndex, float radius, HoleModel holeModel) {
		Body body = Box2DFactory.createCircularBody(world, location.x, location.y, radius, 1.0f, 0.8f, 0.3f, true, true);
		// Holes get a fixed local index of -1, while Multiplier takes its local index from the
		// caller. The type stored is the model name, such as "HOLE2".
		Box2DEntityUserData userData = new Box2DEntityUserData(holeModel.name(), -1, worldIndex);
		body.setUserData(userData);
		return new Hole(body, sprite, radius, holeModel);
	}
}
