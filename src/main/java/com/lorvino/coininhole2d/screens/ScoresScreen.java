/*
 * Builds the sign-in, achievements and leaderboards menu. show() starts the menu music and loads
 * the background texture. It then adds a back-button row and a two-column menu, with an icon
 * button and a matching text button on each row. Every button only plays a click, vibrates and
 * passes the request to the game's achievements manager, so this screen keeps no sign-in or score
 * state of its own. backgroundTexture is created in show() and released in dispose(), so show()
 * must run before dispose().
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

/**
 * {@link Screen} to sign in and to show the achievements and leaderboards.
 * 
 */
public class ScoresScreen extends BaseScreen {

	/** The {@link TextButton} for sign-in/out */
	private TextButton signInTextButton;
	/**
	 * Assigned only in show() and released in dispose(); it stays null until show() has run.
	 */
	private Texture backgroundTexture;

	/**
	 * {@link ClickListener} for the sign-in buttons.
	 */
	private ClickListener signInListener = new ClickListener() {
		// One instance is shared by the sign-in icon and the sign-in text button. It is attached
		// only if the manager reports no sign-in when the menu is built.
		@Override
		public void clicked(InputEvent event, float x, float y) {
			game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
			game.getVibrateManager().vibrate();
			game.getAchievementsManager().onSignInButtonClicked();
		}

	};

	/**
	 * {@link ClickListener} for the sign-out buttons.
	 */
	private ClickListener signOutListener = new ClickListener() {
		// Shared in the same way as signInListener, but attached only when the manager reports a
		// signed-in user at build time.
		@Override
		public void clicked(InputEvent event, float x, float y) {
			game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
			game.getVibrateManager().vibrate();
			game.getAchievementsManager().onSignOutButtonClicked();
		}

	};

	/**
	 * Constructor.
	 * 
	 * @param game
	 *            The main game
	 */
	public ScoresScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);

		// WebGL always gets a plain texture. Other platforms first try a mipmapped texture with a
		// trilinear minification filter.
		switch (Gdx.app.getType()) {
			case WebGL:
				backgroundTexture = new Texture(
						Gdx.files.internal("images/menu_background.jpg"), false);
				break;
			default:
				try {
					backgroundTexture = new Texture(
							Gdx.files.internal("images/menu_background.jpg"),
							true); // true enables mipmaps
					backgroundTexture.setFilter(
							Texture.TextureFilter.MipMapLinearLinear,
							Texture.TextureFilter.Linear);
				} catch (GdxRuntimeException e) {
					// If libGDX throws GdxRuntimeException while building the mipmapped texture,
					// the same image is loaded without mipmaps and keeps the default filters.
					backgroundTexture = new Texture(
							Gdx.files.internal("images/menu_background.jpg"),
							false);
				}
				break;
		}

		Image backgroundImage = new Image(backgroundTexture);
		// The image is sized to fill its parent, so the background covers the whole stage.
		backgroundImage.setFillParent(true);
		stage.addActor(backgroundImage);

		// Main table
		Table table = super.getTable();

		// Back button at top
		Table temp = new Table();
		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion(
				"back_button");
		Drawable backDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("back_button_pressed");
		Drawable backPressedDrawable = new TextureRegionDrawable(atlastRegion);
		Button backButton = new Button(getButtonStyle(backDrawable,
				backPressedDrawable));
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// A new MainMenuScreen is built on each press; this screen instance is not reused.
				game.setScreen(new MainMenuScreen(game));
			}
		});

		// The back button is a fixed ROUND_BUTTON_SIZE square, aligned left and top. Its padding
		// is TOP_BUTTON_PADDING times 6 on the left and times 2 on top.
		temp.add(backButton).left()
				.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
				.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2).top()
				.expandX()
				.size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);

		// The first row spans the full width and stays at the top. The menu row added next expands
		// into the remaining space and centres the menu.
		table.add(temp).top().expandX().fillX();
		table.row();

		// The menu table
		table.add(getMenuTable()).expand().center();
		table.row();
	}

	/**
	 * Gets the sub-{@link Table} for the options
	 * 
	 * @return The menu table
	 */
	private Table getMenuTable() {

		Table table = new Table();
		// These defaults apply to every cell added below: TOP_BUTTON_PADDING on the left and
		// MARGIN_BETWEEN_OPTIONS above and below.
		table.defaults().padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING)
				.padBottom(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS)
				.padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);

		TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("signin");
		Drawable signInDrawable = new TextureRegionDrawable(atlastRegion);
		// The same drawable is passed as both up and down, so the icon does not change while
		// pressed.
		Button signInButton = new Button(getButtonStyle(signInDrawable,
				signInDrawable));

		// Sign-in state is read once, while the menu is built. The listener and text chosen here
		// stay in place for as long as the screen is shown.
		if (game.getAchievementsManager().isSignedIn()) {
			signInButton.addListener(signOutListener);
		} else {
			signInButton.addListener(signInListener);
		}

		// Column one holds fixed SCORES_BUTTON_SIZE icons and column two holds the text buttons.
		// row() closes each pair, which gives three rows.
		table.add(signInButton).size(Constants.SCORES_BUTTON_SIZE,
				Constants.SCORES_BUTTON_SIZE);

		// Checked again so the text button matches the listener given to the icon above.
		if (game.getAchievementsManager().isSignedIn()) {
			signInTextButton = new TextButton(Constants.Scores.SIGNOUT, getTextButtonStyle32());
			signInTextButton.addListener(signOutListener);
		} else {
			signInTextButton = new TextButton(Constants.Scores.SIGNIN, getTextButtonStyle32());
			signInTextButton.addListener(signInListener);
		}

		table.add(signInTextButton);
		table.row();

		atlastRegion = getAtlas().findRegion("achievements");
		Drawable achievementsDrawable = new TextureRegionDrawable(atlastRegion);
		Button achievementsButton = new Button(getButtonStyle(
				achievementsDrawable, achievementsDrawable));
		// The icon and the text both call showAchievements(), so click feedback and the request
		// are defined in one place.
		achievementsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				showAchievements();
			}
		});
		table.add(achievementsButton).size(Constants.SCORES_BUTTON_SIZE,
				Constants.SCORES_BUTTON_SIZE);

		TextButton achievementsTextButton = new TextButton(Constants.Scores.ACHIEVEMENTS,
				getTextButtonStyle32());
		achievementsTextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				showAchievements();
			}
		});
		table.add(achievementsTextButton);
		table.row();

		atlastRegion = getAtlas().findRegion("leaderboards");
		Drawable leaderboardsDrawable = new TextureRegionDrawable(atlastRegion);
		Button leaderboardsButton = new Button(getButtonStyle(
				leaderboardsDrawable, leaderboardsDrawable));
		leaderboardsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				showLeaderboards();
			}
		});
		table.add(leaderboardsButton).size(Constants.SCORES_BUTTON_SIZE,
				Constants.SCORES_BUTTON_SIZE);

		TextButton leaderboardsTextButton = new TextButton(Constants.Scores.LEADERBOARDS,
				getTextButtonStyle32());
		leaderboardsTextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				showLeaderboards();
			}
		});
		// This is the last row, so no row() call follows it.
		table.add(leaderboardsTextButton);

		return table;
	}

	/**
	 * Notifies {@link AchievementsManager} to show achievements UI
	 */
	private void showAchievements() {
		// The click sound and vibration come before the manager is notified, in the same order as
		// every other button here.
		game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
		game.getVibrateManager().vibrate();
		game.getAchievementsManager().onShowAchievementsRequested();
	}

	/**
	 * Notifies {@link AchievementsManager} to show leaderboards UI
	 */
	private void showLeaderboards() {
		game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
		game.getVibrateManager().vibrate();
		game.getAchievementsManager().onShowLeaderboardsRequested();
	}

	/**
	 * These dialog callbacks must be implemented for the base class, but this screen opens no
	 * dialog, so they do nothing.
	 */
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

	/**
	 * Gets a sprite button style from the given {@link Drawable}s
	 * 
	 * @param up
	 *            The {@link Drawable} for normal state
	 * @param down
	 *            The {@link Drawable} for pressed state
	 * @return The sprite {@link Button.ButtonStyle}
	 */
	public Button.ButtonStyle getButtonStyle(Drawable up, Drawable down) {
		// Each call returns a new style with only the up and down fields set; every other style
		// field stays null.
		Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = up;
		buttonStyle.down = down;
		return buttonStyle;
	}

	@Override
	public void dispose() {
		super.dispose();
		// This relies on show() having run, because backgroundTexture is assigned only there.
		backgroundTexture.dispose();
	}
}
