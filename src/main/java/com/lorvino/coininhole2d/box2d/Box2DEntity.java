/*
 * Wraps a Box2D body and a sprite so the sprite follows the body: the constructor sizes the sprite
 * in world units and centres its origin, render copies the body's centre and angle onto the
 * sprite, and subclasses decide in update when render runs.
 */
package com.lorvino.coininhole2d.box2d;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public abstract class Box2DEntity {
    protected Body body;
    protected Sprite sprite;
    protected final float width;
    protected final float height;

    public Box2DEntity(Body body, Sprite sprite, float width, float height) {
        this.body = body;
        this.sprite = sprite;
        this.sprite.setSize(width, height);
        // A centred origin makes setRotation turn the sprite about the body's centre.
        this.sprite.setOrigin(this.sprite.getWidth()/2, this.sprite.getHeight()/2);
        this.width = width;
        this.height = height;
    }

    protected void render(final SpriteBatch batch) {
        Vector2 currentPosition = body.getPosition();
        //Converting body angle from radians to degrees
        float angle = MathUtils.radiansToDegrees * body.getAngle();

        // Body position is the centre but sprite position is the lower-left corner, so a 2 × 2
        // sprite on a body at (5, 3) is drawn from (4, 2).
        sprite.setPosition(currentPosition.x-sprite.getWidth()/2, currentPosition.y-sprite.getHeight()/2);
        sprite.setRotation(angle);
        sprite.draw(batch);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Body getBody() {
        return body;
    }

    public abstract void update(final World world, final SpriteBatch batch);

    public abstract void dispose();
}
