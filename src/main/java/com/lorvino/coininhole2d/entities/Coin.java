/*
 * Creates coins as dynamic circular bodies and steps them through a fixed cycle in update. The
 * factories set the coin's friction from the caller, its restitution to 0.3, its mass to 2 and its
 * linear damping to 0.2, and tag the body with user data. A caller sets the starting position,
 * angle and velocity before the first update. That first spawned update applies them, and later
 * updates draw the coin. Once the coin is marked dead, update destroys its body.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class Coin extends GenericBoardEntity {
    //Starting position, angle and velocity are applied in update() when the coin gets activated
    private Vector2 startingPosition;
    /**
     * The angle is passed directly to setTransform, so it is in radians.
     */
    private float startingAngle;
    private Vector2 startingVelocity;

    /**
     * False until update applies the starting state, and reset by setActivated(false) to make the
     * next update apply it again.
     */
    private boolean isActivated;

    public Coin(Body body, Sprite sprite, float radius, MyParticleEffect effect) {
        // Width and height are the diameter, so a radius of 1 gives a 2 × 2 sprite.
        super(body, sprite, radius * 2, radius * 2, null);
        isActivated = false;
    }

    /**
     * Matches the type string case-insensitively against the two coin model names and returns null
     * for anything else.
     */
    public static Coin getCoinInstance(String entityType, World world, Vector2 location, Sprite sprite, int localIndex, int worldIndex, float hitterFrictionFactor) {
        if(entityType.equalsIgnoreCase(CoinModel.PRIMARY_COIN.name())) {
            return getPrimaryCoinInstance(world, sprite, localIndex, worldIndex, location, hitterFrictionFactor);
        } else if(entityType.equalsIgnoreCase(CoinModel.MULTIPLIED_COIN.name())) {
            return getMultipliedCoinInstance(world, sprite, localIndex, worldIndex, location, hitterFrictionFactor);
        }
        return null;
    }

    /* Coin related */
    public static Coin getPrimaryCoinInstance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location, float hitterFrictionFactor) {
        return getCoinInstance(world, location, sprite, localIndex, worldIndex, CoinModel.PRIMARY_COIN.getRadius(), CoinModel.PRIMARY_COIN.name(), hitterFrictionFactor);
    }

    public static Coin getMultipliedCoinInstance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location, float hitterFrictionFactor) {
        return getCoinInstance(world, location, sprite, localIndex, worldIndex, CoinModel.MULTIPLIED_COIN.getRadius(), CoinModel.MULTIPLIED_COIN.name(), hitterFrictionFactor);
    }

    public static Coin getCoinInstance(World world, Vector2 location, Sprite sprite, int localIndex, int worldIndex, float radius, String subType, float hitterFrictionFactor) {
        // Static and sensor are false, so the coin is a solid dynamic body; its friction comes
        // from hitterFrictionFactor.
        Body body = Box2DFactory.createCircularBody(world, location.x, location.y, radius, 1f, hitterFrictionFactor, 0.3f, false, false);

        //Setting mass of the coin
        MassData massData = new MassData();
        // This replaces the mass from density 1 with a fixed mass of 2, so every coin has the same
        // mass whatever its radius.
        massData.mass = 2;
        body.setMassData(massData);

        //Setting linear damping of coin
        body.setLinearDamping(0.2f);

        //Adding user data (Box2DEntityUserData) to body
        Box2DEntityUserData userData = new Box2DEntityUserData(subType, localIndex, worldIndex);
        // Because the body stores the subtype name, getCoinInstance can rebuild the same kind from
        // it.
        body.setUserData(userData);

        return new Coin(body, sprite, radius, null);
    }

    @Override
    public void update(final World world, final SpriteBatch batch) {
        // Nothing happens while the coin is not spawned, including after its body has been
        // destroyed.
        if(isSpawned()) {
            if(isDead()) {
                // Clearing the spawned flag right after destroying the body keeps later updates
                // from destroying it a second time.
                world.destroyBody(body);
                setSpawned(false);
            // If not activated, then activate the coin and set position, angle, velocity specific to this coin
            } else if(!isActivated) {
                // The body is activated before it is moved, so it joins the simulation at the
                // starting transform. The starting fields must be set by now or this throws.
                getBody().setActive(true);
                getBody().setTransform(startingPosition.x, startingPosition.y, startingAngle);

                // Setting velocity
                setLinearVelocity(startingVelocity);
                isActivated = true;
            } else {
                render(batch);
            }
        }
    }

    public void setLinearVelocity(Vector2 startingVelocity) {
        body.setLinearVelocity(startingVelocity);
    }

    /**
     * Scales both velocity components on a copy and writes the result back; a factor of 0.5 turns
     * (4, -2) into (2, -1).
     */
    public void changeLinearVelocity(float changingVelocityFactor) {
        Vector2 velocity = body.getLinearVelocity().cpy();
        velocity.x *= changingVelocityFactor;
        velocity.y *= changingVelocityFactor;
        body.setLinearVelocity(velocity);
    }

    public void setActivated(boolean activated) {
        this.isActivated = activated;
    }

    public void setStartingPosition(Vector2 startingPosition) {
        this.startingPosition = startingPosition;
    }

    public void setStartingAngle(float startingAngle) {
        this.startingAngle = startingAngle;
    }

    public void setStartingVelocity(Vector2 startingVelocity) {
        this.startingVelocity = startingVelocity;
    }
}
