/*
 * Board objects that share a spawn, death and particle-effect lifecycle, built on Box2DEntity.
 * While spawned and alive, update keeps the body spinning and renders it; once setDead(true) is
 * called, the next update destroys the Box2D body and clears the spawned flag. renderEffect reads
 * the same flags: while the entity is dead but still spawned, it starts the effect at the body's
 * position. After the body is gone, it advances and draws the effect until it finishes. So
 * renderEffect must run between setDead and update for the effect to take its position while the
 * body still exists.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntity;
import com.lorvino.coininhole2d.utils.Constants;

public abstract class GenericBoardEntity extends Box2DEntity {
	private boolean isSpawned = false;
	private boolean isDead = false;
	private boolean isEffectComplete = false;
	private MyParticleEffect effect;

	public GenericBoardEntity(Body body, Sprite sprite, float width,
			float height, MyParticleEffect effect) {
		super(body, sprite, width, height);
		this.effect = effect;
		isSpawned = true;
		isDead = false;
	}

	@Override
	public void update(World world, SpriteBatch batch) {
		if(isSpawned()) {
			// Destruction happens at most once, because clearing the spawned flag makes every
			// later update do nothing.
			if (isDead) {
				world.destroyBody(body);
				setSpawned(false);
			} else {
				// Angular velocity is reapplied every frame, so the spin rate returns to the
				// constant even after collisions change it.
				body.setAngularVelocity(Constants.GamePlay.CONST_ANGULAR_VELOCITY);
				render(batch);
			}
		}
	}
	
	/**
	 * With a null effect, as Hole passes, this does nothing.
	 */
	public void renderEffect(SpriteBatch batch, float delta) {
		if(effect != null) {
			if(isDead() && isSpawned()) {
				effect.startEffect();
				effect.setPosition(body.getPosition());
			} else if(isDead() && !isSpawned() && !isEffectComplete()) {
				effect.getParticleEffect().update(delta);
				effect.getParticleEffect().draw(batch);
				// Stopping and setting the completion flag ends the drawing branch, so a finished
				// effect is not drawn again on later frames.
				if(effect.isEffectComplete()) {
					effect.stopEffect();
					setEffectComplete(true);
				}
			}
		}
	}
	
	public boolean isSpawned() {
		return isSpawned;
	}

	public boolean isDead() {
		return isDead;
	}
	
	public boolean isEffectComplete() {
		return isEffectComplete;
	}
	
	public void setEffectComplete(boolean isEffectComplete) {
		this.isEffectComplete = isEffectComplete;
	}
	
	public void setSpawned(boolean isSpawned) {
		this.isSpawned = isSpawned;
	}

	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}
	
	public MyParticleEffect getEffect() {
		return effect;
	}

	@Override
	public void dispose() {
		if(effect != null) {
			effect.dispose();
		}
	}
}
