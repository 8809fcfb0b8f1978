/*
 * Static helpers that set up a level. They build the goal text, cut sprites from a texture atlas
 * keyed by model name, and create the camera and zoom for a virtual resolution.
 * getCurrentLevelSprites always loads the two coin sprites and six bar sprites, then one sprite
 * per extra entity name. Those texture names are resolved through ModelFactory.
 */
package com.lorvino.coininhole2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lorvino.coininhole2d.entities.BarModel;
import com.lorvino.coininhole2d.entities.BoardModel;
import com.lorvino.coininhole2d.entities.CoinModel;
import com.lorvino.coininhole2d.entities.ModelFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Utils {

    public static String getGoalMessage(long scoreToWin) {
        // The newline splits the message into an instruction line and a target line.
        return "Flick coin in hole. " + "\n" +
                "Score " + scoreToWin + " to win the level!";
    }

    public static Map<String, Sprite> getCurrentLevelSprites(TextureAtlas textureAtlas, Set<String> uniqueEntities,
                                                             BoardModel selectedBoard) {
        Map<String, Sprite> sprites = new HashMap<>();
        sprites.put(CoinModel.PRIMARY_COIN.name(), getSprite(textureAtlas, CoinModel.PRIMARY_COIN.getTextureName()));
        sprites.put(CoinModel.MULTIPLIED_COIN.name(), getSprite(textureAtlas, CoinModel.MULTIPLIED_COIN.getTextureName()));
        sprites.put(BarModel.GLASS_HORIZONTAL_BAR.name(), getSprite(textureAtlas, BarModel.GLASS_HORIZONTAL_BAR.getTextureName()));
        sprites.put(BarModel.GLASS_VERTICAL_BAR.name(), getSprite(textureAtlas, BarModel.GLASS_VERTICAL_BAR.getTextureName()));
        sprites.put(BarModel.METAL_HORIZONTAL_BAR.name(), getSprite(textureAtlas, BarModel.METAL_HORIZONTAL_BAR.getTextureName()));
        sprites.put(BarModel.METAL_VERTICAL_BAR.name(), getSprite(textureAtlas, BarModel.METAL_VERTICAL_BAR.getTextureName()));
        sprites.put(BarModel.WOODEN_HORIZONTAL_BAR.name(), getSprite(textureAtlas, BarModel.WOODEN_HORIZONTAL_BAR.getTextureName()));
        sprites.put(BarModel.WOODEN_VERTICAL_BAR.name(), getSprite(textureAtlas, BarModel.WOODEN_VERTICAL_BAR.getTextureName()));
        // An empty set leaves only the eight fixed sprites. An entity name equal to a coin or bar
        // enum name replaces that sprite.
        for (String e : uniqueEntities) {
            sprites.put(e, getSprite(textureAtlas, ModelFactory.getTextureName(e)));
        }
        return sprites;
    }

    private static Sprite getSprite(TextureAtlas textureAtlas, String textureName) {
        TextureAtlas.AtlasRegion atlasRegion = textureAtlas.findRegion(textureName);
        // A fresh Sprite is made per call, so map entries don't share position or scale.
        return new Sprite(atlasRegion);
    }

    public static OrthographicCamera getCamera(float virtualWidth, float virtualHeight) {
        OrthographicCamera camera = new OrthographicCamera(Constants.Box2DUtil.SCREEN_WIDTH, Constants.Box2DUtil.SCREEN_HEIGHT);
        // This centres the view on world point (12.5, 7.5).
        camera.position.set(12.5f, 7.5f, 0);
        camera.update();
        return camera;
    }

    public static float getZoomFactor(float virtualWidth, float virtualHeight) {
        float aspectRatio = virtualWidth / virtualHeight;
        float screenAspectRatio = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        // The smaller scale is chosen so the whole virtual area fits. For a 800x480 virtual area
        // on a 1920x1080 window, 1.78 is at least 1.67, giving 480/1080 ≈ 0.444. On a 1024x768
        // window, 1.33 is below 1.67, giving 800/1024 = 0.78125.
        return screenAspectRatio >= aspectRatio ? virtualHeight / Gdx.graphics.getHeight() : virtualWidth / Gdx.graphics.getWidth();
    }
}
