package com.lorvino.coininhole2d.entities;

/**
 * Width and height size both the sensor body and the sprite, so changing them changes the hit area
 * and the drawing together.
 */
public enum BombModel {
    //textureName: texture name of the particular bomb
    //width, height: the effective width, height of the bomb
    //effectFile: file of the particle effect of the bomb
    BOMB1("bomb1", 1.5f, 1.9125f, "effects/bomb_effect.p");

    private final String textureName;
    private float width;
    private float height;
    private final String effectFile;

    BombModel(String textureName, float width, float height, String effectFile) {
        this.textureName = textureName;
        this.width = width;
        this.height = height;
        this.effectFile = effectFile;
    }

    public String getTextureName() {
        return textureName;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getEffectFile() {
        return effectFile;
    }
}
