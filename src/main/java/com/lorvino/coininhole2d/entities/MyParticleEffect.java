/*
 * Wraps a libGDX ParticleEffect loaded from an internal effect file, with its images read from the
 * internal images folder, and keeps a started flag beside it. Callers start the effect, poll
 * completion through its first emitter, and dispose it when done.
 */
package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

public class MyParticleEffect implements Disposable
{
	private boolean started = false;
	private ParticleEffect particleEffect;

	public MyParticleEffect(String effectFile)
	{
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal(effectFile),
				Gdx.files.internal("images"));
	}
	
	public boolean isEffectComplete()
	{
		// Only the first emitter is checked, so an effect file with several emitters reports done
		// once that one finishes.
		return (particleEffect.getEmitters().first().isComplete());
	}
	
	public void startEffect()
	{
		particleEffect.start();
		started = true;
		// Turning continuous off after start lets the first emitter finish a single cycle, which
		// is what allows isEffectComplete to become true.
		particleEffect.getEmitters().first().setContinuous(false);
	}
	
	public void stopEffect()
	{
	 // Only the flag changes here; the ParticleEffect itself is left as it is.
	 started = false;
	}
	
	public boolean isStarted()
	{
		return started;
	}
	
	public ParticleEffect getParticleEffect()
	{
		return particleEffect;
	}
	
	@Override
	public void dispose()
	{
		// Nulling the field makes a repeated dispose call do nothing; the other methods need the
		// effect still set.
		if (particleEffect != null)
		{
			particleEffect.dispose();
			particleEffect = null;
		}
	}
	
	public void setPosition(Vector2 position)
	{
		particleEffect.setPosition(position.x, position.y);
	}
}
