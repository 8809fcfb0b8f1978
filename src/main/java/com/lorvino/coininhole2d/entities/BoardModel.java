/*
 * Describes the three board materials with a title, a friction value, two image names and a
 * playing size. The size is the screen minus a border bar on each side: width is SCREEN_WIDTH − 2
 * × 0.5 = SCREEN_WIDTH − 1 and height is SCREEN_HEIGHT − 2 × 0.5 = SCREEN_HEIGHT − 1.
 */
package com.lorvino.coininhole2d.entities;

import com.lorvino.coininhole2d.utils.Constants;

public enum BoardModel {
    //title: title of the specific board
    //frictionFactor: friction factor of that particular board
    //textureName: texture name of the particular board
    //width, height: the effective width, height of the board excluding borders
    GLASS("Glass", 0.1f, "glass_profile", "images/glass.jpg", Constants.Box2DUtil.SCREEN_WIDTH - 2 * BarModel.GLASS_VERTICAL_BAR.getWidth(), Constants.Box2DUtil.SCREEN_HEIGHT - 2 * BarModel.GLASS_HORIZONTAL_BAR.getHeight()),
    /**
     * All three boards take their size from the glass bar dimensions, which match the wooden and
     * metal bars at 0.5 thick.
     */
    WOODEN("Wooden", 0.75f, "wooden_profile", "images/wooden.jpg", Constants.Box2DUtil.SCREEN_WIDTH - 2 * BarModel.GLASS_VERTICAL_BAR.getWidth(), Constants.Box2DUtil.SCREEN_HEIGHT - 2 * BarModel.GLASS_HORIZONTAL_BAR.getHeight()),
    METAL("Metal", 0.95f, "metal_profile", "images/metal.jpg", Constants.Box2DUtil.SCREEN_WIDTH - 2 * BarModel.GLASS_VERTICAL_BAR.getWidth(), Constants.Box2DUtil.SCREEN_HEIGHT - 2 * BarModel.GLASS_HORIZONTAL_BAR.getHeight());

    private String title;
    /**
     * Board passes this value as the friction of the board body.
     */
    private float frictionFactor;
    private String profileImage;
    private String textureName;
    private float width;
    private float height;

    /**
     * Arguments bind by position: for GLASS, profileImage receives "glass_profile" and textureName
     * receives "images/glass.jpg".
     */
    BoardModel(String title, float frictionFactor, String profileImage, String textureName, float width, float height) {
        this.title = title;
        this.frictionFactor = frictionFactor;
        this.profileImage = profileImage;
        this.textureName = textureName;
        this.width = width;
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    public float getFrictionFactor() {
        return frictionFactor;
    }

    public String getProfileImage() {
        return profileImage;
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
