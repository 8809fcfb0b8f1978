package com.lorvino.coininhole2d.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.lorvino.coininhole2d.box2d.Box2DEntityUserData;
import com.lorvino.coininhole2d.box2d.Box2DFactory;
import com.lorvino.coininhole2d.utils.Constants;

public class Bar extends GenericBoardEntity {
    public static final String TOP_BAR_INSTANCE = "topBarInstance";
    public static final String BOTTOM_BAR_INSTANCE = "bottomBarInstance";
    public static final String LEFT_BAR_INSTANCE = "leftBarInstance";
    public static final String RIGHT_BAR_INSTANCE = "rightBarInstance";

    public Bar(Body body, Sprite sprite, float width, float height, MyParticleEffect effect) {
        super(body, sprite, width, height, effect);
    }
/*    Bar related functions */
    public static Bar getTopBarInstance(BarModel horizontalBarModel, BarModel verticalBarModel, World world, Sprite sprite, int worldIndex) {
        //Getting top bar model rectangle details
        float barWidth = horizontalBarModel.getWidth();
        float barHeight = horizontalBarModel.getHeight();

        //Converting top left corner of the board (card) to center of top bar (card) in scene
        float barX = barWidth/2 + verticalBarModel.getWidth();
        // With these bars, barX = 24/2 + 0.5 = 12.5 and barY = 15 - 0.25 = 14.75, so the bar's top
        // edge lies on y = 15.
        float barY = Constants.Box2DUtil.SCREEN_HEIGHT - barHeight/2;
        return getBarInstance(world, sprite, barX, barY, barWidth, barHeight, TOP_BAR_INSTANCE, worldIndex);
    }

    public static Bar getBottomBarInstance(BarModel horizontalBarModel, BarModel verticalBarModel, World world, Sprite sprite, int worldIndex) {
        //Getting bottom bar model rectangle details
        float barWidth = horizontalBarModel.getWidth();
        float barHeight = horizontalBarModel.getHeight();

        //Converting bottom left corner of the board (card) to center of bottom bar (card) in scene
        float barX = barWidth/2 + verticalBarModel.getWidth();
        // A centre at y = 0.25 puts the bottom edge on y = 0. At x = 12.5 the bar spans 0.5 to
        // 24.5, between the two vertical bars.
        float barY = barHeight/2;
        return getBarInstance(world, sprite, barX, barY, barWidth, barHeight, BOTTOM_BAR_INSTANCE, worldIndex);
    }

    public static Bar getLeftBarInstance(BarModel horizontalBarModel, BarModel verticalBarModel, World world, Sprite sprite, int worldIndex) {
        //Getting left bar model rectangle details
        float barWidth = verticalBarModel.getWidth();
        float barHeight = verticalBarModel.getHeight();

        //Converting bottom left corner of the board (card) to center of left bar (card) in scene
        float barX = barWidth/2;
        // A centre at (0.25, 7.5) makes the left bar span x 0 to 0.5 and the full height, 0 to 15.
        float barY = barHeight/2;
        return getBarInstance(world, sprite, barX, barY, barWidth, barHeight, LEFT_BAR_INSTANCE, worldIndex);
    }

    public static Bar getRightBarInstance(BarModel horizontalBarModel, BarModel verticalBarModel, World world, Sprite sprite, int worldIndex) {
        //Getting right bar model rectangle details
        float barWidth = verticalBarModel.getWidth();
        float barHeight = verticalBarModel.getHeight();

        //Converting bottom right corner of the board (card) to center of right bar (card) in scene
        float barX = Constants.Box2DUtil.SCREEN_WIDTH - barWidth/2;
        // 25 is the horizontal width plus both vertical widths (24 + 2 × 0.5). A centre at x =
        // 24.75 puts the right edge on x = 25.
        float barY = barHeight/2;
        return getBarInstance(world, sprite, barX, barY, barWidth, barHeight, RIGHT_BAR_INSTANCE, worldIndex);
    }

    private static Bar getBarInstance(World world, Sprite sprite, float barX, float barY, float barWidth, float barHeight, String entityType, int worldIndex) {
        float density = 1f;
        float restitution = 0.1f;
        float friction = 0f;
        boolean isStatic = true;
        boolean isSensor = false;
        // Bars are static, frictionless, non-sensor walls with little bounce (restitution 0.1).
        Body body = Box2DFactory.createRectangularBody(world, barX, barY, barWidth, barHeight, density, friction, restitution, isStatic, isSensor);

        //Adding user data (Box2DEntityUserData) to body
        Box2DEntityUserData userData = new Box2DEntityUserData(entityType, -1, worldIndex);
        // localIndex is -1 because each side has a single bar, and the entity type names the side.
        body.setUserData(userData);
        // Bars carry no particle effect.
        return new Bar(body, sprite, barWidth, barHeight, null);
    }
}
