/*
 * Builds a menu screen with a back button at the top, a heading with two buttons that open store
 * pages, and a bottom row of two share buttons. show() plays the menu music, loads a full-screen
 * background texture, then stacks three rows in the base screen's table: the top bar, the centred
 * menu table from getMenuTable() and the share row from getShareTable(). Each button listener
 * plays a click sound and vibrates before doing its own action. The background texture is the one
 * resource this class creates and releases itself, in dispose().
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;

public class MoreScreen extends BaseScreen {
	/**
	 * Created in show() and released in dispose(), so it is null until show() has run.
	 */
	private Texture backgroundTexture;

	public MoreScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		// Menu music starts each time the screen is shown, including when returning from another
		// screen.
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);
		// A new background texture is created on every show().
		// WebGL always gets a texture without mipmaps. Other platforms first try a mipmapped
		// texture with trilinear filtering, and fall back to a plain one if loading throws.
		switch (Gdx.app.getType()) {
			case WebGL:
				backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
				break;
			default:
				try {
					backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
					backgroundTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
				} catch (GdxRuntimeException e) {
					backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
				}
				break;
		}

		Image backgroundImage = new Image(backgroundTexture);
		// Filling the parent sizes the image to the stage, so it covers the whole screen at any
		// resolution.
		backgroundImage.setFillParent(true);
		stage.addActor(backgroundImage);

		// The base screen's table receives three rows in order: the back bar, the menu and the
		// share row.
		Table table = super.getTable();

		// The back button sits in its own wrapper table. The outer cell can then fill the full
		// width while the button stays pinned to the left.
		Table temp = new Table();

		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("back_button");
		Drawable backDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("back_button_pressed");
		Drawable backPressedDrawable = new TextureRegionDrawable(atlastRegion);
		Button backButton = new Button(getButtonStyle(backDrawable, backPressedDrawable));
		backButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// Going back builds a new MainMenuScreen rather than reusing an earlier one.
				game.setScreen(new MainMenuScreen(game));
			}
		});
		// Left padding is six times TOP_BUTTON_PADDING and top padding is twice it. With expandX
		// plus left(), the cell takes the spare width and the button stays at its left edge.
		temp.add(backButton).left()
				.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
				.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2)
				.top()
				.expandX()
                .size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);
		table.add(temp).top().expandX().fillX();
		table.row();

		// expand() gives this middle row all remaining height, which centres the menu and pushes
		// the share row to the bottom of the screen.
		table.add(getMenuTable()).expand().center();
		table.row();

		table.add(getShareTable()).expandX().fillX();
	}

	/**
	 * Lays out a heading label and two store-link buttons, each on its own row. The cells use the
	 * default padding set just below unless a cell overrides it.
	 */
	private Table getMenuTable() {
		Table table = new Table();

		table.defaults()
				.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING)
				.padBottom(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS)
				.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);

		table.add(getLabel54(Constants.More.MORE_GAMES));
		table.row();

		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("bot_cross_launcher");
		Drawable botDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("bot_cross_launcher_pressed");
		Drawable botDrawablePressed = new TextureRegionDrawable(atlastRegion);
		Button botButton = new Button(getButtonStyle(botDrawable, botDrawablePressed));
		botButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// The store page is opened through the IAP manager's browser call, with a market:
				// scheme URL.
				game.getIapManager().displayURLInBrowser("market://details?id=com.example.battletank.android");
			}
		});
		// Both link buttons use the same fixed CROSS_LAUNCHER size, so the atlas regions are
		// scaled to it.
		table.add(botButton).size(Constants.CROSS_LAUNCHER_WIDTH, Constants.CROSS_LAUNCHER_HEIGHT);
		table.row();

		atlastRegion = getAtlas().findRegion("fog_cross_launcher");
		Drawable fogDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("fog_cross_launcher_pressed");
		Drawable fogDrawablePressed = new TextureRegionDrawable(atlastRegion);
		Button fogButton = new Button(getButtonStyle(fogDrawable, fogDrawablePressed));
		fogButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.getIapManager().displayURLInBrowser("market://details?id=com.example.fightforglory");
			}
		});
		table.add(fogButton).size(Constants.CROSS_LAUNCHER_WIDTH, Constants.CROSS_LAUNCHER_HEIGHT);

		return table;
	}

	/**
	 * Puts two share buttons in a single row. Each cell expands, and one aligns left while the
	 * other aligns right, so the buttons sit at opposite edges with the gap between them.
	 */
	private Table getShareTable() {
		Table shareTable = new Table();

		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("facebook_share");
		Drawable facebookDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("facebook_share_pressed");
		Drawable facebookPressedDrawable = new TextureRegionDrawable(atlastRegion);
		Button fbButton = new Button(getButtonStyle(facebookDrawable, facebookPressedDrawable));
		fbButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// The share itself is handed off to the social share manager, and this screen does
				// nothing more after the call.
				game.getSocialShareManager().onFBShareButtonClicked();
			}
		});
		shareTable.add(fbButton).padBottom(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS).size(Constants.SHARE_BUTTON_WIDTH, Constants.SHARE_BUTTON_HEIGHT).left().expand();

		atlastRegion = getAtlas().findRegion("google_share");
		Drawable googleDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("google_share_pressed");
		Drawable googlePressedDrawable = new TextureRegionDrawable(atlastRegion);
		Button googleButton = new Button(getButtonStyle(googleDrawable, googlePressedDrawable));
		googleButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				game.getSocialShareManager().onGoogleShareButtonClicked();
			}
		});
		shareTable.add(googleButton).padBottom(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS).size(Constants.SHARE_BUTTON_WIDTH, Constants.SHARE_BUTTON_HEIGHT).right().expand();
		shareTable.row();

		return shareTable;
	}

	@Override
	public void onOKButtonClicked(int callerId) {

	}

	@Override
	public void onYesButtonClicked(int callerId) {

	}

	@Override
	public void onNoButtonClicked(int callerId) {

	}

	/**
	 * Only the up and pressed drawables are set and the other style fields keep their defaults.
	 * Each button is built from a pair of atlas regions, where the second name ends in _pressed.
	 */
	public Button.ButtonStyle getButtonStyle(Drawable drawable, Drawable pressedDrawable) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = drawable;
		style.down = pressedDrawable;
		return style;
	}

	@Override
	public void dispose() {
		// The base screen is disposed first, then the texture that this screen created in show().
		super.dispose();
		backgroundTexture.dispose();
	}
}
