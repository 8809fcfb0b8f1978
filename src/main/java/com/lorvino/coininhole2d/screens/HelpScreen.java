/*
 * Builds the help menu: a full-screen background, a back button that returns to the main menu, and
 * a centred column of Controls, EULA and Credits buttons. show creates every actor and both
 * textures. The Controls button and the hidden full-screen controls image share the controlsImage
 * field: the button only makes the image visible, and a tap on the image hides it again. Each
 * button click plays the click sound and vibrates before acting. dispose frees the two textures
 * that show created, so it expects show to have run first.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;

public class HelpScreen extends BaseScreen {
	/**
	 * Full-screen controls picture, hidden until the Controls button is pressed. It is
	 * package-private and assigned in show, so it is null before show runs.
	 */
	Image controlsImage;
	/**
	 * Background and controls textures, both created in show and freed in dispose.
	 */
	private Texture texture, controlsTexture;

	public HelpScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);

		// WebGL loads the background without mipmaps. Other platforms ask for mipmaps with
		// trilinear minification and, if loading throws GdxRuntimeException, load the same file
		// again without them.
		switch(Gdx.app.getType()) {
		case WebGL:
			texture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
			break;
		default:
			try {
			texture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
			texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
			} catch(GdxRuntimeException e) {
				texture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);		
			}
			break;
		}
		
		Image backgroundImage = new Image(texture);
		backgroundImage.setFillParent(true);
		stage.addActor(backgroundImage);

		// setup the UI
		Table table = super.getTable();

		// Holds the back button in a full-width top row; left() on an expandX cell keeps the
		// button at the left edge.
		Table temp = new Table();
		
		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("back_button");
		Drawable backDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("back_button_pressed");
		Drawable backPressedDrawable = new TextureRegionDrawable(atlastRegion);
		Button backButton = new Button(getButtonStyle(backDrawable, backPressedDrawable));
		backButton.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new MainMenuScreen(game));
			}
		});
		temp.add(backButton).left()
		.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
		.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2)
		.top().expandX()
		.size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);

		table.add(temp).top().expandX().fillX();
		table.row();

		// The second row takes the remaining space and centres the option buttons in it.
		table.add(getMenuTable()).expand().center();
		
		// Same platform choice and fallback as for the background texture above.
		switch(Gdx.app.getType()) {
		case WebGL:
			controlsTexture = new Texture(Gdx.files.internal("images/controls.jpg"), false);
			break;
		default:
			try {
				controlsTexture = new Texture(Gdx.files.internal("images/controls.jpg"), true);
				controlsTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
			} catch(GdxRuntimeException e) {
				controlsTexture = new Texture(Gdx.files.internal("images/controls.jpg"), false);				
			}
			break;
		}
		
		controlsImage = new Image(controlsTexture);
		controlsImage.setFillParent(true);
		controlsImage.setVisible(false);
		controlsImage.setZIndex(999);
		controlsImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				controlsImage.setVisible(false);				
			}
		});
		
		// It is added after the other actors this method creates, so when visible it draws over
		// them. Because it fills its parent, it receives the tap that hides it.
		stage.addActor(controlsImage);
	}

	/**
	 * Builds the column of three fixed-size buttons. Table defaults give every cell
	 * MARGIN_BETWEEN_OPTIONS above and below, so adjacent buttons are separated by twice that
	 * margin.
	 */
	private Table getMenuTable() {
		Table table = new Table();
		table.defaults()
		.padBottom(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS)
		.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);

		TextButton controlsButton = getButton(Constants.Help.CONTROLS);

		controlsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// Only reveals the overlay built in show; the overlay's own listener hides it.
				controlsImage.setVisible(true);
			}
		});
		table.add(controlsButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT);
		table.row();

		TextButton eulaButton = getButton(Constants.Help.EULA);

		eulaButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// Opens an external page through the IAP manager without switching screen, so the
				// help menu stays shown.
				game.getIapManager().displayURLInBrowser("http://www.studio.example/game-eula/");
			}
		});

		table.add(eulaButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT);
		table.row();

		TextButton creditsButton = getButton(Constants.Help.CREDITS);

		creditsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.getIapManager().displayURLInBrowser("http://www.studio.example/game/");
			}
		});

		table.add(creditsButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT);

		return table;
	}

	/**
	 * Dialog callbacks required by BaseScreen; nothing in this screen opens a dialog, so callerId
	 * is ignored.
	 */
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

	/**
	 * Image-only style: drawable while idle, pressedDrawable while held down.
	 */
	private Button.ButtonStyle getButtonStyle(Drawable drawable,
			Drawable pressedDrawable) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = drawable;
		style.down = pressedDrawable;
		return style;
	}

	@Override
	public void dispose() {
		// Calls super first, then frees the textures that show created.
		super.dispose();
		texture.dispose();
		controlsTexture.dispose();
	}
}
