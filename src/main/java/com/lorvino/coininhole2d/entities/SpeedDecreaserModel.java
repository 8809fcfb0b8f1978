/*
 * Enum of the two speed-decreaser kinds, each holding a texture name, a speed multiplier, a width
 * and height, and an effect file path. SpeedDecreaser reads these values through the getters when
 * it builds instances.
 */
package com.lorvino.coininhole2d.entities;

public enum SpeedDecreaserModel 
{
	SPEEDDECREASER1("speeddecreaser1", 0.75f, 1.5f,1.5f, "effects/speeddecreaser_effect.p"),
	SPEEDDECREASER2("speeddecreaser2", 0.5f, 1.5f,1.5f, "effects/speeddecreaser_effect.p");
	
	private final String textureName;
	/**
	 * 0.75 for SPEEDDECREASER1 and 0.5 for SPEEDDECREASER2; both kinds share a 1.5 by 1.5 size and
	 * one effect file.
	 */
	private float speedMultiplier;
	private float width;
	private float height;
	private final String effectFile;

	SpeedDecreaserModel(final String textureName, final float speedMultiplier,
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
