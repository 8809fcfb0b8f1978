/*
 * Shows the menu background with a centred loading label for one rendered frame, then replaces
 * itself with PlayOptionsScreen on the next render call. The firstTime flag carries state between
 * those two render calls.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.utils.Constants;

public class LoadingScreen extends BaseScreen {
	/**
	 * True until the first render has drawn the loading label.
	 */
	private boolean firstTime = true;
	private Image backgroundImage;
	private Texture texture;

	public LoadingScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);

		// setup the UI
		// Unlike the other screens, there is no WebGL branch; every platform tries mipmaps first.
		try {
			texture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
			texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
		} catch(GdxRuntimeException e) {
			texture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);		
		}
		
		backgroundImage = new Image(texture);
		backgroundImage.setFillParent(true);
		stage.addActor(backgroundImage);
		
		Table table = super.getTable();
		// Empties the base table so the label becomes its only cell, centred by expand.
		table.clear();
		Label loadingImageForeground = getLabel42(Constants.PlayGame.LOADING);
		table.add(loadingImageForeground).expand().center();
	}

	@Override
	public void render(float delta) {
		// super.render draws first. On the first call the label is drawn and firstTime is cleared;
		// on the second call the screen switches, so the label is visible for at least one frame.
		super.render(delta);

		// Give another cycle to show the loading image
		if (!firstTime)
			game.setScreen(new PlayOptionsScreen(game));
		else
			firstTime = false;
	}

	@Override
	public void onOKButtonClicked(int callerId) {
		// nothing to do here
	}

	@Override
	public void onYesButtonClicked(int callerId) {
		// nothing to do here
	}

	@Override
	public void onNoButtonClicked(int callerId) {
		// nothing to do here
	}

	@Override
	public void dispose() {
		super.dispose();
		// Frees the background texture that show created.
		texture.dispose();
	}
}
