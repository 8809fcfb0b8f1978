/*
 * Creates bombs as static sensor rectangles at a caller-given location. Each bomb's body is tagged
 * with its type and indices and gets a particle effect loaded from the model's effect file.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class Bomb extends GenericBoardEntity {
    public Bomb(Body body, Sprite sprite, float width, float height, MyParticleEffect effect) {
        super(body, sprite, width, height, effect);
    }

    public static Bomb getBombInstance(String entityType, World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        // The type string is matched to the enum name without regard to case, so "bomb1" also
        // selects BOMB1.
        if(entityType.equalsIgnoreCase(BombModel.BOMB1.name())) {
            return getBomb1Instance(world, sprite, localIndex, worldIndex, location);
        }
        // An unrecognised type yields null, so callers must check the result.
        return null;
    }

    public static Bomb getBomb1Instance(World world, Sprite sprite, int localIndex, int worldIndex, Vector2 location) {
        float bombWidth = BombModel.BOMB1.getWidth();
        float bombHeight = BombModel.BOMB1.getHeight();
        // Sensor true means Box2D reports contacts with the bomb but applies no collision response
        // to it.
        Body body = Box2DFactory.createRectangularBody(world, location.x, location.y, bombWidth, bombHeight, 1f, 0.1f, 0.8f, true, true);

        //Adding user data (Box2DEntityUserData) to body
        Box2DEntityUserData userData = new Box2DEntityUserData(BombModel.BOMB1.name(), localIndex, worldIndex);
        // The stored type is the exact enum name "BOMB1", so it can be passed back to
        // getBombInstance to rebuild the same kind.
        body.setUserData(userData);

        //Setting effect related properties
        MyParticleEffect effect = new MyParticleEffect(BombModel.BOMB1.getEffectFile());
        return new Bomb(body, sprite, bombWidth, bombHeight, effect);
    }
}
