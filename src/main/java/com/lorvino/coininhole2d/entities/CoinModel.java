package com.lorvino.coininhole2d.entities;

/**
 * Both coins use radius 1, so each body and sprite is 2 units across.
 */
public enum CoinModel {
    //textureName: texture name of the particular coin
    //radius: the specific radius of the coin
    PRIMARY_COIN("primary_coin", 1f),
    MULTIPLIED_COIN("multiplied_coin", 1f);

    private final String textureName;
    private final float radius;

    CoinModel(String textureName, float radius) {
        this.textureName = textureName;
        this.radius = radius;
    }

    public String getTextureName() {
        return textureName;
    }

    public float getRadius() {
        return radius;
    }
}
