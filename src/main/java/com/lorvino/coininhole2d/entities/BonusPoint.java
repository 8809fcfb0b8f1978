/*
 * Creates bonus-point pickups in three kinds, each worth a fixed number of points. The public
 * dispatcher picks a kind-specific factory from a type string. Each factory loads a new particle
 * effect from that kind's effect file and hands the model's points and size to a private helper.
 * The helper builds a static sensor body at the given location, tags it with user data, and
 * returns the entity.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class BonusPoint extends GenericBoardEntity {
    /**
     * The value is copied from the model when the pickup is built: 500, 1000 or 1500.
     */
    private long pointsGained;

    public BonusPoint(Body body, Sprite sprite, float width, float height, long pointsGained, MyParticleEffect effect) {
        super(body, sprite, width, height, effect);
        this.pointsGained = pointsGained;
    }

    /**
     * The type is compared case-insensitively to the enum names in the order BONUSPOINT1,
     * BONUSPOINT2, BONUSPOINT3.
     */
    public static BonusPoint getBonusPointInstance(String entityType, World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        if(entityType.equalsIgnoreCase(BonusPointModel.BONUSPOINT1.name())) {
            return getBonusPoint1Instance(world, sprite, localIndex, worldIndex, location);
        } else if(entityType.equalsIgnoreCase(BonusPointModel.BONUSPOINT2.name())) {
            return getBonusPoint2Instance(world, sprite, localIndex, worldIndex, location);
        } else if(entityType.equalsIgnoreCase(BonusPointModel.BONUSPOINT3.name())) {
            return getBonusPoint3Instance(world, sprite, localIndex, worldIndex, location);
        }
        // No match returns null, for example for a coin or bomb type string.
        return null;
    }

    /**
     * Each call loads its own MyParticleEffect, so no two pickups share one effect.
     */
    public static BonusPoint getBonusPoint1Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        //Setting effect related properties
        MyParticleEffect effect = new MyParticleEffect(BonusPointModel.BONUSPOINT1.getEffectFile());
        // For BONUSPOINT1 this passes 500 points and a 1.5 × 1.4325 body.
        return getBonusPointInstance(world, sprite, BonusPointModel.BONUSPOINT1.name(), localIndex, worldIndex, BonusPointModel.BONUSPOINT1.getPointsGained(), BonusPointModel.BONUSPOINT1.getWidth(), BonusPointModel.BONUSPOINT1.getHeight(), location, effect);
    }

    public static BonusPoint getBonusPoint2Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        //Setting effect related properties
        MyParticleEffect effect = new MyParticleEffect(BonusPointModel.BONUSPOINT2.getEffectFile());
        // For BONUSPOINT2 this passes 1000 points and a 1.5 × 1.3125 body.
        return getBonusPointInstance(world, sprite, BonusPointModel.BONUSPOINT2.name(), localIndex, worldIndex, BonusPointModel.BONUSPOINT2.getPointsGained(), BonusPointModel.BONUSPOINT2.getWidth(), BonusPointModel.BONUSPOINT2.getHeight(), location, effect);
    }

    public static BonusPoint getBonusPoint3Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        //Setting effect related properties
        MyParticleEffect effect = new MyParticleEffect(BonusPointModel.BONUSPOINT3.getEffectFile());
        // For BONUSPOINT3 this passes 1500 points and a 1.5 × 1.32 body.
        return getBonusPointInstance(world, sprite, BonusPointModel.BONUSPOINT3.name(), localIndex, worldIndex, BonusPointModel.BONUSPOINT3.getPointsGained(), BonusPointModel.BONUSPOINT3.getWidth(), BonusPointModel.BONUSPOINT3.getHeight(), location, effect);
    }

    /**
     * This overload differs from the public dispatcher by taking World first and the resolved
     * model values, so both keep the same name.
     */
    private static BonusPoint getBonusPointInstance(World world, Sprite sprite, String entityType, int localIndex, int worldIndex, long pointsGained, float width, float height, Vector2 location, MyParticleEffect effect) {
        // The body is static and a sensor, so a coin passing over the pickup produces a contact
        // without bouncing off it.
        Body body = Box2DFactory.createRectangularBody(world, location.x, location.y, width, height, 1f, 0.1f, 0.8f, true, true);

        //Adding user data (Box2DEntityUserData) to body
        Box2DEntityUserData userData = new Box2DEntityUserData(entityType, localIndex, worldIndex);
        // The user data stores the enum name, localIndex and worldIndex, so the kind and position
        // can be recovered from the body alone.
        body.setUserData(userData);
        return new BonusPoint(body, sprite, width, height, pointsGained, effect);
    }

    /**
     * Returns the points this pickup awards, as fixed at construction.
     */
    public long getPointsGained() {
        return pointsGained;
    }
}
