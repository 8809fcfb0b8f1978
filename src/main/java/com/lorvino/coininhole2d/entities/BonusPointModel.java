package com.lorvino.coininhole2d.entities;

/**
 * Points rise with subtype: 500, 1000, 1500. All share width 1.5 and one effect file, and the
 * heights differ only slightly (1.4325, 1.3125, 1.32).
 */
public enum BonusPointModel {
    //textureName: texture name of the particular bonus point
    //pointsGained: the points gained by this bonus point
    //width, height: the effective width, height of the bonus point
    //effectFile: file of the particle effect of the bonus point
    BONUSPOINT1("bonuspoint1", 500, 1.5f, 1.4325f, "effects/bonuspoint_effect.p"),
    BONUSPOINT2("bonuspoint2", 1000, 1.5f, 1.3125f, "effects/bonuspoint_effect.p"),
    BONUSPOINT3("bonuspoint3", 1500, 1.5f, 1.32f, "effects/bonuspoint_effect.p");

    private final String textureName;
    private final long pointsGained;
    private float width;
    private float height;
    private final String effectFile;

    BonusPointModel(String textureName, long pointsGained, float width, float height, String effectFile) {
        this.textureName = textureName;
        this.pointsGained = pointsGained;
        this.width = width;
        this.height = height;
        this.effectFile = effectFile;
    }

    public String getTextureName() {
        return textureName;
    }

    public long getPointsGained() {
        return pointsGained;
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
