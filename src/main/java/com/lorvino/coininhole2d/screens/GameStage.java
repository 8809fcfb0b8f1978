package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A game stage provides a container for adding and managing game actors
 */
public class GameStage extends Stage {
    public GameStage(float viewportWidth, float viewportHeight, boolean stretch) {
        super();
        // The camera's viewport equals the given size; stretch is not read.
        getViewport().setCamera(new OrthographicCamera(viewportWidth, viewportHeight));
        // Centring the camera puts the origin at the bottom-left corner; an 800x480 stage puts the
        // camera at (400, 240).
        getCamera().position.set(viewportWidth / 2, viewportHeight / 2, 0);
    }
}
