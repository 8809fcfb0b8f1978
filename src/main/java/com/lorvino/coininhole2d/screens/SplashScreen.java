package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Scaling;
import com.lorvino.coininhole2d.CoinInHole2D;

/**
 * {@link Screen} that shows the company logo for some seconds.
 * 
 * 
 */
public class SplashScreen extends BaseScreen {

	/** Image that displays the company logo */
	private Image splashImage;

	/** Image that displays the white background behind the logo. */
	private Image backgroundImage;
	private Texture backgroundTexture;

	/**
	 * Constructor.
	 * 
	 * @param game
	 *            The main game
	 */
	public SplashScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();

		try {
			// The background is loaded with mipmaps, and on failure it falls back to loading
			// without them.
			backgroundTexture = new Texture(
					Gdx.files.internal("images/white.jpg"), true); // true
																	// enables
																	// mipmaps
			backgroundTexture.setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
		} catch (GdxRuntimeException e) {
			backgroundTexture = new Texture(
					Gdx.files.internal("images/white.jpg"), false);
		}

		backgroundImage = new Image(backgroundTexture);
		// fill scales the image to cover the whole stage, cropping where the aspect ratios differ.
		backgroundImage.setScaling(Scaling.fill);
		backgroundImage.setFillParent(true);
		stage.addActor(backgroundImage);

		// Logo Image
		TextureAtlas.AtlasRegion splashRegion = getAtlas().findRegion("logo");
		Drawable splashDrawable = new TextureRegionDrawable(splashRegion);
		// none keeps the logo at its atlas size, centered by the fill-parent bounds.
		splashImage = new Image(splashDrawable, Scaling.none);
		splashImage.setFillParent(true);
		// Alpha starts at 0 so the first frame does not show the logo before the fade-in.
		splashImage.getColor().a = 0f;
		// The total time before switching screens is 0.75 + 1.75 + 0.75 = 3.25 seconds.
		splashImage.addAction(Actions.sequence(Actions.fadeIn(.75f),
				Actions.delay(1.75f), Actions.fadeOut(0.75f), new Action() {
					@Override
					public boolean act(float delta) {
						// Returning true ends this action, so the screen switch runs once.
						game.setScreen(new MainMenuScreen(game));
						return true;
					}
				}));
		stage.addActor(splashImage);
	}

	@Override
	public void onOKButtonClicked(int callerId) {
		// left blank on purpose
	}

	@Override
	public void onYesButtonClicked(int callerId) {
		// left blank on purpose
	}

	@Override
	public void onNoButtonClicked(int callerId) {
		// left blank on purpose
	}

	@Override
	public void dispose() {
		super.dispose();
		backgroundTexture.dispose();
	}
}
