/*
 * Main menu with a background, a top row holding help and settings buttons, and a column of Play,
 * Remove Ads, Scores and More buttons. Each button plays a click sound and vibrates, then opens
 * another screen or service. Play checks the stored profile: on first use it reveals a full-screen
 * controls image instead of starting. Tapping that image clears the first-time flag, persists the
 * profile and goes to LoadingScreen; on later uses Play goes straight there. show also displays
 * the social share button, and dispose hides it again while freeing both textures.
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

public class MainMenuScreen extends BaseScreen {
	/**
	 * Overlay shared between show, which creates it hidden, and Play's listener, which reveals it.
	 */
	private Image controlsImage; 
	private Image backgroundImage;
	private Texture texture, controlsTexture;
	
	public MainMenuScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);
		
		// setup the UI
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
		// The top row spans the full width; the menu column fills all remaining space below it.
		table.add(getTopTable()).expandX().fillX();
		table.row();
		table.add(getMenuTable()).expand().fill();

		// WebGL gets the controls image without mipmaps; elsewhere mipmaps are tried, with the
		// same plain-texture fallback.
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
				// The flag is cleared and persisted before leaving the screen, so later Play
				// presses skip the overlay and go straight to LoadingScreen.
				controlsImage.setVisible(false);
				// mark that the controls have been shown to the user
				game.getProfileManager().retrieveProfile().setFirstTimeUse(false);
				game.getProfileManager().persist();
					
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new LoadingScreen(game));
			}
		});
		
		// It is added after the other actors created here, so when visible it draws over the menu
		// and takes the tap.
		stage.addActor(controlsImage);
		
		// Paired with the hide call in dispose.
		game.getSocialShareManager().showGooglePlusOneButton();
	}

	/**
	 * Builds the top row: the help button sits at the left, and expandX on the settings cell
	 * pushes that button to the right edge. Both cells are sized to ROUND_BUTTON_SIZE, and that
	 * cell size replaces the 1x1 size set on the help button when the table lays out.
	 */
	private Table getTopTable() {
		Table temp1 = new Table();

		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion(
				"help_button");
		Drawable helpDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion(
				"help_button_pressed");
		Drawable helpDrawablePressed = new TextureRegionDrawable(atlastRegion);
		Button helpButton = new Button(getButtonStyle(helpDrawable,
				helpDrawablePressed));
		helpButton.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new HelpScreen(game));
			}
		});
		helpButton.setSize(1, 1);
		
		temp1.add(helpButton).left()
		.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
		.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2)
		.padRight(Constants.LayoutMargins.TOP_BUTTON_PADDING)
		.size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);
		
		atlastRegion = getAtlas().findRegion("settings_button");
		Drawable settingsDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion(
				"settings_button_pressed");
		Drawable settingsDrawablePressed = new TextureRegionDrawable(
				atlastRegion);
		Button settingsButton = new Button(getButtonStyle(settingsDrawable,
				settingsDrawablePressed));
		settingsButton.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new SettingsScreen(game));
			}
		});
		temp1.add(settingsButton).right().expandX()
				.padRight(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
				.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2)
				.size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);

		return temp1;
	}

	/**
	 * Image-only button style: the up drawable shows normally and the down drawable while pressed.
	 */
	public Button.ButtonStyle getButtonStyle(Drawable drawable,
			Drawable pressedDrawable) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = drawable;
		style.down = pressedDrawable;
		return style;
	}

	/**
	 * Builds the four-button column. Every button after Play gets MARGIN_BETWEEN_OPTIONS of top
	 * padding, so Play sits flush at the top of the group.
	 */
	private Table getMenuTable() {
		Table table = new Table();

		TextButton playButton = getButton(Constants.MainMenu.PLAY);

		playButton.addListener(new ClickListener() {			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// The profile is read on every press, so the choice follows its current first-time
				// flag.
				if(game.getProfileManager().retrieveProfile().isFirstTimeUse()) {
					controlsImage.setVisible(true);
				} else {
					game.setScreen(new LoadingScreen(game));	
				}				
			}
		});
		table.add(playButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT);
		table.row();

		TextButton removeAdsButton = getButton(Constants.MainMenu.REMOVE_AD);

		removeAdsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// Starts an in-app purchase instead of changing screen, so the menu stays shown.
				game.getIapManager().purchaseSKU("unlock_premium");
			}
		});
		table.add(removeAdsButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT)
				.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);
		table.row();

		TextButton scoresButton = getButton(Constants.MainMenu.SCORES);

		scoresButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new ScoresScreen(game));
			}
		});
		table.add(scoresButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT)
				.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);
		table.row();

		TextButton moreButton = getButton(Constants.MainMenu.MORE);

		moreButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.setScreen(new MoreScreen(game));
			}
		});
		table.add(moreButton).size(Constants.BUTTON_WIDTH,
				Constants.BUTTON_HEIGHT)
				.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);

		return table;
	}

	/**
	 * Dialog callbacks required by BaseScreen; nothing in this screen opens a dialog, so callerId
	 * is unused.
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

	@Override
	public void dispose() {
		super.dispose();
		texture.dispose();
		controlsTexture.dispose();
		// Hides the button that show displayed, so it goes away together with this screen.
		game.getSocialShareManager().hideGooglePlusOneButton();
	}

}
