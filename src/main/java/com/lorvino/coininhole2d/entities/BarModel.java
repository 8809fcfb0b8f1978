/*
 * Holds texture names and sizes for border bars in three materials; every horizontal bar is 24 ×
 * 0.5 and every vertical bar 0.5 × 15, so each bar is 0.5 thick.
 */
package com.lorvino.coininhole2d.entities;

public enum BarModel {
    //textureName: texture name of the particular bar
    //width, height: the size of the bar
    METAL_HORIZONTAL_BAR("metal_horizontalbar", 24f, 0.5f),
    WOODEN_HORIZONTAL_BAR("wooden_horizontalbar", 24f, 0.5f),
    GLASS_HORIZONTAL_BAR("glass_horizontalbar", 24f, 0.5f),
    METAL_VERTICAL_BAR("metal_verticalbar", 0.5f, 15f),
    WOODEN_VERTICAL_BAR("wooden_verticalbar", 0.5f, 15f),
    GLASS_VERTICAL_BAR("glass_verticalbar", 0.5f, 15f);

    /**
     * Width and height are in the same world units as the screen constants, since BoardModel
     * subtracts them from the screen size.
     */
    private final String textureName;
    private final float width;
    private final float height;

    BarModel(String textureName, float width, float height) {
        this.textureName = textureName;
        this.width = width;
        this.height = height;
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
}
