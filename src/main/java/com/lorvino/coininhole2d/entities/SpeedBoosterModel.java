/*
 * Enum of the two speed-booster kinds, each holding a texture name, a speed multiplier, a width
 * and height, and an effect file path. SpeedBooster reads these values through the getters when it
 * creates instances.
 */
package com.lorvino.coininhole2d.entities;

public enum SpeedBoosterModel 
{
	SPEEDBOOSTER1("speedbooster1", 1.5f, 1.5f,1.5f, "effects/speedbooster_effect.p"),
	SPEEDBOOSTER2("speedbooster2", 2.0f, 1.5f,1.5f, "effects/speedbooster_effect.p");
	
	private final String textureName;
	/**
	 * 1.5 for SPEEDBOOSTER1 and 2.0 for SPEEDBOOSTER2; both kinds share a 1.5 by 1.5 size and one
	 * effect file.
	 */
	private float speedMultiplier;
	private float width;
	private float height;
	private final String effectFile;

	SpeedBoosterModel(final String textureName, final float speedMultiplier,
			final float width, final float height, final String effectFile)
	{
		this.textureName = textureName;
		this.speedMultiplier = speedMultiplier;
		this.width = width;
		this.height = height;
		this.effectFile = effectFile;
	}

	public String getTextureName()
	{
		return textureName;
	}
	
	public float getSpeedMultiplier()
	{
		return speedMultiplier;
	}
	
	public float getWidth()
	{
		return width;
	}
	
	public float getHeight()
	{
		return height;
	}
	
	public String getEffectFile()
	{
		return effectFile;
	}

	
}
