/*
 * Builds the static playing surface for one of three materials: each factory reads that material's
 * size and friction from BoardModel, creates a static non-sensor rectangular body at position (0,
 * 0), and wraps it in a Board with no particle effect.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DFactory;

public class Board extends GenericBoardEntity {
    public Board(Body body, Sprite sprite, float width, float height, MyParticleEffect effect) {
        super(body, sprite, width, height, effect);
    }

    public static Board getGlassBoardInstance(World world, Sprite sprite) {
        float width = BoardModel.GLASS.getWidth();
        float height = BoardModel.GLASS.getHeight();
        float frictionFactor = BoardModel.GLASS.getFrictionFactor();
        // The arguments after the size are density 1, friction from the model, restitution 0.8,
        // static true and sensor false, in the order Bar names them; unlike Bomb and BonusPoint,
        // no user data is set on this body.
        Body body = Box2DFactory.createRectangularBody(world, 0f, 0f, width, height, 1, frictionFactor, 0.8f, true, false);

        return new Board(body, sprite, width, height, null);
    }

    public static Board getWoodenBoardInstance(World world, Sprite sprite) {
        float width = BoardModel.WOODEN.getWidth();
        float height = BoardModel.WOODEN.getHeight();
        float frictionFactor = BoardModel.WOODEN.getFrictionFactor();
        Body body = Box2DFactory.createRectangularBody(world, 0f, 0f, width, height, 1, frictionFactor, 0.8f, true, false);

        return new Board(body, sprite, width, height, null);
    }

    /**
     * Metal gives the highest board friction of the three, 0.95 against 0.75 for wood and 0.1 for
     * glass.
     */
    public static Board getMetalBoardInstance(World world, Sprite sprite) {
        float width = BoardModel.METAL.getWidth();
        float height = BoardModel.METAL.getHeight();
        float frictionFactor = BoardModel.METAL.getFrictionFactor();
        Body body = Box2DFactory.createRectangularBody(world, 0f, 0f, width, height, 1, frictionFactor, 0.8f, true, false);

        return new Board(body, sprite, width, height, null);
    }
}
