/*
 * Enum of the three fixed multiplier kinds. Each constant bundles a texture name, an integer
 * multiplyTo value, a width and height, and a particle effect file path, and all three use the
 * same effect file.
 */
package com.lorvino.coininhole2d.entities;

public enum MultiplierModel 
{
	MULTIPLIER1("multiplier1", 2, 1.5f,1.5464f, "effects/multiplier_effect.p"),
	MULTIPLIER2("multiplier2", 3, 1.5f,1.5544f, "effects/multiplier_effect.p"),
	MULTIPLIER3("multiplier3", 4, 1.5f,1.5228f, "effects/multiplier_effect.p");
	
	private final String textureName;
	/**
	 * Runs 2, 3, 4 from MULTIPLIER1 to MULTIPLIER3 and is set only by the constructor; the width
	 * is 1.5 for every kind, while the heights differ slightly.
	 */
	private int multiplyTo;
	private float width;
	private float height;
	private final String effectFile;

	MultiplierModel(final String textureName, final int multiplyTo,
			final float width, final float height, final String effectFile)
	{
		this.textureName = textureName;
		this.multiplyTo = multiplyTo;
		this.width = width;
		this.height = height;
		this.effectFile=effectFile;
	}

	public String getTextureName()
	{
		return textureName;
	}
	
	public int getMultiplyTo()
	{
		return multiplyTo;
	}
	
	public float getWidth()
	{
		return width;
	}
	
	public float getHeight()
	{
		return height;
	}

	public String getEffectFile() {
		return effectFile;
	}
}
