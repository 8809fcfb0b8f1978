/*
 * Both public methods make a shape sized from their arguments and hand it to createBody.
 * createBody builds the body, attaches a single fixture with the given density, friction,
 * restitution and sensor flag, and then disposes of the shape. Sizes are full extents. The class
 * is abstract and has only static methods, so it is not meant to be instantiated.
 */
package com.lorvino.coininhole2d.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Builds bodies with one fixture, centred on (x, y). Static bodies never move; the others are
 * dynamic.
 */
public abstract class Box2DFactory {

	public static Body createRectangularBody(World world, float x, float y, float width, float height,
			float density, float friction, float restitution, boolean isStatic, boolean isSensor) {
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half-extents, hence the halving: a width of 4 and height of 2 become 2
		// and 1, so the box spans x-2 to x+2.
		shape.setAsBox(width / 2, height / 2);
		return createBody(world, x, y, shape, density, friction, restitution, isStatic, isSensor);
	}

	public static Body createCircularBody(World world, float x, float y, float radius,
			float density, float friction, float restitution, boolean isStatic, boolean isSensor) {
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		return createBody(world, x, y, shape, density, friction, restitution, isStatic, isSensor);
	}

	private static Body createBody(World world, float x, float y, Shape shape, float density,
			float friction, float restitution, boolean isStatic, boolean isSensor) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = isStatic ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		// Both shapes are built around the body's origin, so this position is their centre.
		bodyDef.position.set(x, y);
		Body body = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = density;
		fixtureDef.friction = friction;
		fixtureDef.restitution = restitution;
		// A sensor fixture reports contacts but does not collide.
		fixtureDef.isSensor = isSensor;
		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape.
		shape.dispose();
		return body;
	}
}
