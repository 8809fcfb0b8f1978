/*
 * Runs one round of play: a loading screen, then a coin launched by a fling gesture, then the
 * result saved and the game-over screen shown. show() puts up the loading image and label and has
 * the renderer load the level's sprites. createHUD then swaps those loading widgets for the score
 * label and the pause and exit buttons. The play flag is set by the buttons and by pause(), and
 * while it is false render() skips all game updates. The stage still acts and draws during a
 * pause. updateScoreInProfile fills scoresMsg and achievementsMsg, and both are passed on to the
 * game-over screen.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.GameRenderer;
import com.lorvino.coininhole2d.GameRenderer.GameRendererCallbackListener;
import com.lorvino.coininhole2d.entities.Achievement;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.services.IAPManager.DialogResponseListener;
import com.lorvino.coininhole2d.services.MusicManager.CoinInHoleMusic;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.ProfileManager;
import com.lorvino.coininhole2d.services.SoundManager.CoinInHoleSound;
import com.lorvino.coininhole2d.utils.Constants;
import com.lorvino.coininhole2d.utils.Utils;

import java.util.Map;

public class PlayGameScreen extends BaseScreen implements GameRendererCallbackListener, GestureListener {
	/**
	 * Per-axis cap on launch speed, applied after scaling by VELOCITY_MULTIPLYING_FACTOR. A fling
	 * of 40000 scales to 4000, which is clamped to 3000.
	 */
	public static final float MAX_VELOCITY = 3000f;
	private Image loadingImageBackground;
	private Texture backgroundTexture;
	private Label loadingImageForeground;
	/**
	 * Guards the score update in render(), because userScore stays null until createHUD has run.
	 */
	private boolean hudCreated = false;
	private Label userScore;
	private Button pauseButton;
	private ButtonStyle pauseStyle;
	private ButtonStyle playStyle;
	private Label pausedLabel;
	/**
	 * False while paused. render() then skips the renderer and the game-over check, but stage
	 * actions such as label fades keep running.
	 */
	private boolean play = true;
	/**
	 * Appended to only on a win and never cleared here; its text goes to GameOverScreen.
	 */
	private StringBuffer achievementsMsg = new StringBuffer("");
	private StringBuffer scoresMsg = new StringBuffer("");
	/**
	 * Makes the first unpaused frame start the level music and add playNowLabel exactly once.
	 */
	private boolean isFirstTime = true;
	private final float VELOCITY_MULTIPLYING_FACTOR = 0.1f;
	private GameRenderer gameRenderer;
	private final Label playNowLabel;

	public PlayGameScreen(CoinInHole2D game) {
		super(game);
		// The GestureDetector is built on this screen, so its fling and other gesture callbacks
		// land in the methods below.
		this.gameRenderer = new GameRenderer(this, stage, new GestureDetector(this), game);
		// The label starts transparent, fades in over 0.75s, holds for 1s, fades out over 0.75s
		// and then removes itself, 2.5s in all. It is added to the stage only on the first played
		// frame, so the sequence starts when play does.
		playNowLabel = getLabel42(Constants.PlayGame.PLAY_MSG + Constants.GamePlay.numOfChances);
		playNowLabel.setZIndex(100);
		playNowLabel.setPosition(Gdx.graphics.getWidth() / 2 - playNowLabel.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - playNowLabel.getHeight() / 2);
		playNowLabel.setAlignment(Align.center);
		playNowLabel.getColor().a = 0;
		playNowLabel.addAction(Actions.sequence(Actions.fadeIn(0.75f), Actions.delay(1f), Actions.fadeOut(0.75f),
				Actions.removeActor()));
	}

	@Override
	public void createHUD() {
		// The returned sounds are discarded; these calls only request each game sound ahead of
		// play.
		game.getSoundManager().getSound(CoinInHoleSound.BAR);
		game.getSoundManager().getSound(CoinInHoleSound.BOMB);
		game.getSoundManager().getSound(CoinInHoleSound.BONUS_POINT);
		game.getSoundManager().getSound(CoinInHoleSound.MULTIPLIER);
		game.getSoundManager().getSound(CoinInHoleSound.SPEED_BOOSTER);
		game.getSoundManager().getSound(CoinInHoleSound.SPEED_DECREASER);
		game.getSoundManager().getSound(CoinInHoleSound.COIN_IN_HOLE);
		game.getSoundManager().getSound(CoinInHoleSound.LOSE);
		game.getSoundManager().getSound(CoinInHoleSound.WIN);
		// Needs show() to have run first, since these widgets are created there; the fields are
		// nulled after removal.
		loadingImageBackground.remove();
		loadingImageForeground.remove();
		loadingImageBackground = null;
		loadingImageForeground = null;
		// Centred on screen and hidden until pauseGame shows it.
		pausedLabel = getLabel42("Paused");
		pausedLabel.setVisible(false);
		pausedLabel.setPosition(Gdx.graphics.getWidth() / 2 - pausedLabel.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - pausedLabel.getHeight() / 2);
		stage.addActor(pausedLabel);
		Table table = super.getTable();
		// Clearing the table also drops the loading label that show() added to the same table.
		table.clear();
		table.setFillParent(true);
		table.defaults().fillX();
		Table tempTable = new Table();
		tempTable.add(getTopButtons()).expandX().top().fillX();
		table.add(tempTable).expand().top();
		// Set last, so render() updates the score only once userScore exists.
		hudCreated = true;
	}

	/**
	 * Reverses pauseGame: the button icon goes back to pause and the music resumes.
	 */
	private void resumeGame() {
		pausedLabel.setVisible(false);
		pauseButton.setStyle(pauseStyle);
		play = true;
		game.getMusicManager().resume();
	}

	/**
	 * Needs the HUD, since it uses pausedLabel and pauseButton; the button switches to the play
	 * icon.
	 */
	private void pauseGame() {
		pausedLabel.setVisible(true);
		pauseButton.setStyle(playStyle);
		play = false;
		game.getMusicManager().pause();
	}

	/**
	 * Builds the top row, with the score label expanding on the left and the pause and exit
	 * buttons on the right. It assigns userScore, pauseStyle, playStyle and pauseButton, which
	 * pauseGame and resumeGame rely on.
	 */
	private Table getTopButtons() {
		Table t = new Table();
		t.pad(10);
		Table temp = new Table();
		userScore = getLabel18("Score: 0");
		temp.add(userScore).colspan(3).top();
		t.add(temp).left().top().expandX();
		AtlasRegion atlastRegion = getAtlas().findRegion("pause_button");
		Drawable pauseDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("pause_button_pressed");
		Drawable pauseDrawablePressed = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("play_button");
		Drawable playDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("play_button_pressed");
		Drawable playDrawablePressed = new TextureRegionDrawable(atlastRegion);
		pauseStyle = getButtonStyle(pauseDrawable, pauseDrawablePressed);
		playStyle = getButtonStyle(playDrawable, playDrawablePressed);
		pauseButton = new Button(pauseStyle);
		pauseButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// One button toggles both ways, and its style shows the action a tap will take.
				if (play) {
					pauseGame();
				} else {
					resumeGame();
				}
			}

		});
		t.add(pauseButton).top().right().padRight(12).size(Constants.HUD_BUTTON_SIZE, Constants.HUD_BUTTON_SIZE);
		atlastRegion = getAtlas().findRegion("exit_button");
		Drawable exitDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("exit_button_pressed");
		Drawable exitDrawablePressed = new TextureRegionDrawable(atlastRegion);
		Button exitButton = new Button(getButtonStyle(exitDrawable, exitDrawablePressed));
		exitButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Pausing before the dialog opens stops game updates while the player decides.
				pauseGame();
				showConfirmDialog();
			}

		});
		t.add(exitButton).top().right().padRight(12).size(Constants.HUD_BUTTON_SIZE, Constants.HUD_BUTTON_SIZE);
		return t;
	}

	/**
	 * Yes plays a click, vibrates and replaces this screen with the main menu. No plays a click,
	 * vibrates and calls game.resume().
	 */
	private void showConfirmDialog() {
		game.getIapManager().showNoticeDialogWithYesNoButtons(Constants.PlayGame.GAME_EXIT_MSG,
				new DialogResponseListener() {

					@Override
					public void onYesButtonClicked() {
						game.getSoundManager().play(CoinInHoleSound.CLICK);
						game.getVibrateManager().vibrate();
						game.setScreen(new MainMenuScreen(game));
					}

					@Override
					public void onNoButtonClicked() {
						game.getSoundManager().play(CoinInHoleSound.CLICK);
						game.getVibrateManager().vibrate();
						game.resume();
					}

				});
	}

	@Override
	public void show() {
		// Tries the background with mip maps and mip-mapped minification filtering first.
		try {

			// try loading as mip map
			backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
			backgroundTexture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);

		} catch (GdxRuntimeException e) {
			// If the mip-mapped load throws, the same image is loaded without mip maps and with
			// default filtering.
			backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
		}

		// Held in a field so createHUD can remove it; the texture itself is disposed in dispose().
		loadingImageBackground = new Image(backgroundTexture);
		loadingImageBackground.setFillParent(true);
		stage.addActor(loadingImageBackground);
		Table table = super.getTable();
		loadingImageForeground = getLabel42(Constants.PlayGame.LOADING);
		table.add(loadingImageForeground).expand().center();
		// The game is reset before loading, then the renderer gets the sprites for the current
		// level's board-entity keys on the selected board.
		game.resetGame();
		gameRenderer.loadEntities(Utils.getCurrentLevelSprites(getAtlas(), game.getCurrentLevel().getBoardEntities()
				.keySet(), game.getSelectedBoard()));
	}

	/**
	 * Maps LEVEL1 to LEVEL10 onto the same-numbered track, and returns null for any other level.
	 */
	private CoinInHoleMusic getMusic() {
		return game.getCurrentLevel() == Level.LEVEL1 ? CoinInHoleMusic.LEVEL1 : game.getCurrentLevel() == Level.LEVEL2 ? CoinInHoleMusic.LEVEL2
				: game.getCurrentLevel() == Level.LEVEL3 ? CoinInHoleMusic.LEVEL3
						: game.getCurrentLevel() == Level.LEVEL4 ? CoinInHoleMusic.LEVEL4 : game.getCurrentLevel() == Level.LEVEL5 ? CoinInHoleMusic.LEVEL5 : game.getCurrentLevel() == Level.LEVEL6 ? CoinInHoleMusic.LEVEL6
								: game.getCurrentLevel() == Level.LEVEL7 ? CoinInHoleMusic.LEVEL7 : game.getCurrentLevel() == Level.LEVEL8 ? CoinInHoleMusic.LEVEL8
										: game.getCurrentLevel() == Level.LEVEL9 ? CoinInHoleMusic.LEVEL9 : game
												.getCurrentLevel() == Level.LEVEL10 ? CoinInHoleMusic.LEVEL10 : null;
	}

	/**
	 * Per frame while playing: start the music on the first frame, then either finish the round or
	 * advance the renderer. The stage is drawn every frame either way.
	 */
	@Override
	public void render(float delta) {
		boolean hasUserWon = false;
		if (play) {
			if (isFirstTime) {
				game.getMusicManager().play(getMusic());
				isFirstTime = false;
				stage.addActor(playNowLabel);
			}
			if (gameRenderer.isGameOver()) {
				// A win needs both the coin in the hole and enough score. With a minimum of 500, a
				// score of 480 with the coin in the hole still loses.
				if (gameRenderer.isCoinInHole() && game.getScore() >= game.getCurrentLevel().getMinScoreToWin()) {
					hasUserWon = true;
				}
				// Runs before the screen switch so scoresMsg and achievementsMsg are filled when
				// passed to GameOverScreen.
				updateScoreInProfile(hasUserWon);
				if (hasUserWon) {
					game.getSoundManager().play(CoinInHoleSound.WIN);
				} else {
					game.getSoundManager().play(CoinInHoleSound.LOSE);
				}
				game.setScreen(new GameOverScreen(game, game.getScore(), hasUserWon, scoresMsg.toString(),
						achievementsMsg.toString()));
			} else {
				gameRenderer.render(delta);
				// Before createHUD has run the renderer already renders, but the score label does
				// not exist yet.
				if (hudCreated) {
					updateScores();
				}
			}
		}

		// Runs even while paused, so the paused label, the buttons and fading actions stay live.
		stage.act(delta);
		stage.draw();
	}

	/**
	 * Builds a style that shows drawable when up and pressedDrawable while held.
	 */
	public ButtonStyle getButtonStyle(Drawable drawable, Drawable pressedDrawable) {
		ButtonStyle style = new ButtonStyle();
		style.up = drawable;
		style.down = pressedDrawable;
		return style;
	}

	private void updateScores() {
		userScore.setText(Constants.PlayGame.SCORE + game.getScore());
	}

	@Override
	public void dispose() {
		// Releases the renderer, then the base screen, then the background texture loaded in
		// show(); banner ads are then shown through the achievements manager.
		gameRenderer.dispose();
		super.dispose();
		backgroundTexture.dispose();
		game.getAchievementsManager().showBannerAds();
	}

	@Override
	public void pause() {
		// A lifecycle pause before the HUD exists does nothing, since pauseButton is still null.
		if (pauseButton != null) {
			pauseGame();
		}
	}

	/**
	 * Loads the profile and, on a win, updates it for the current level. If the score beats the
	 * stored level high score, it is saved and a message is appended. Levels 2, 4, 6, 8 and 10
	 * also set achievements 1 to 5 to 1 when their stored value is not -1. The current level then
	 * moves to the next one. Each level's high-score key must be present, because the stored Long
	 * is unboxed for the comparison.
	 */
	private void updateScoreInProfile(boolean userWon) {
		Profile profile = game.getProfileManager().retrieveProfile();
		if (userWon) {
			long currentUserScore = game.getScore();
			Map<String, Long> scores = profile.getScores();
			if (game.getCurrentLevel() == Level.LEVEL1) {
				// Example: a LEVEL1 win scoring 900 against a stored 700 saves 900 and appends
				// "Level 1 High Score: 900".
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL1)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL1, currentUserScore);
					scoresMsg.append("Level 1 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				profile.setCurrentLevel(Level.LEVEL2.name());

			} else if (game.getCurrentLevel() == Level.LEVEL2) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL2)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL2, currentUserScore);
					scoresMsg.append("Level 2 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				if (profile.getAchievements().get(Profile.ACHIEVEMENT1) != -1) {
					profile.updateAchievement(Profile.ACHIEVEMENT1, 1);
					achievementsMsg.append(Achievement.ACHIEVEMENT1.getTitle());
				}

				profile.setCurrentLevel(Level.LEVEL3.name());

			} else if (game.getCurrentLevel() == Level.LEVEL3) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL3)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL3, currentUserScore);
					scoresMsg.append("Level 3 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				profile.setCurrentLevel(Level.LEVEL4.name());

			} else if (game.getCurrentLevel() == Level.LEVEL4) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL4)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL4, currentUserScore);
					scoresMsg.append("Level 4 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				if (profile.getAchievements().get(Profile.ACHIEVEMENT2) != -1) {
					profile.updateAchievement(Profile.ACHIEVEMENT2, 1);
					achievementsMsg.append(Achievement.ACHIEVEMENT2.getTitle());
				}

				profile.setCurrentLevel(Level.LEVEL5.name());
			} else if (game.getCurrentLevel() == Level.LEVEL5) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL5)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL5, currentUserScore);
					scoresMsg.append("Level 5 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				profile.setCurrentLevel(Level.LEVEL6.name());
			} else if (game.getCurrentLevel() == Level.LEVEL6) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL6)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL6, currentUserScore);
					scoresMsg.append("Level 6 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				if (profile.getAchievements().get(Profile.ACHIEVEMENT3) != -1) {
					profile.updateAchievement(Profile.ACHIEVEMENT3, 1);
					achievementsMsg.append(Achievement.ACHIEVEMENT3.getTitle());
				}

				profile.setCurrentLevel(Level.LEVEL7.name());
			} else if (game.getCurrentLevel() == Level.LEVEL7) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL7)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL7, currentUserScore);
					scoresMsg.append("Level 7 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				profile.setCurrentLevel(Level.LEVEL8.name());
			} else if (game.getCurrentLevel() == Level.LEVEL8) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL8)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL8, currentUserScore);
					scoresMsg.append("Level 8 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				if (profile.getAchievements().get(Profile.ACHIEVEMENT4) != -1) {
					profile.updateAchievement(Profile.ACHIEVEMENT4, 1);
					achievementsMsg.append(Achievement.ACHIEVEMENT4.getTitle());
				}

				profile.setCurrentLevel(Level.LEVEL9.name());
			} else if (game.getCurrentLevel() == Level.LEVEL9) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL9)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL9, currentUserScore);
					scoresMsg.append("Level 9 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				profile.setCurrentLevel(Level.LEVEL10.name());
			} else if (game.getCurrentLevel() == Level.LEVEL10) {
				if (currentUserScore > scores.get(Profile.HIGHEST_SCORE_LEVEL10)) {
					profile.updateScore(Profile.HIGHEST_SCORE_LEVEL10, currentUserScore);
					scoresMsg.append("Level 10 High Score: ");
					scoresMsg.append(currentUserScore);
				}

				if (profile.getAchievements().get(Profile.ACHIEVEMENT5) != -1) {
					profile.updateAchievement(Profile.ACHIEVEMENT5, 1);
					achievementsMsg.append(Achievement.ACHIEVEMENT5.getTitle());
				}

				// After the last level the current level stays LEVEL10.
				profile.setCurrentLevel(Level.LEVEL10.name());
			}
		}
		// Persisted on a loss too, when the profile is left as loaded.
		ProfileManager.persist(profile);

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
	 * This and the other gesture callbacks without game logic return false, leaving the event
	 * unhandled.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	/**
	 * Only the first fling of a round launches the coin; the started flag is set first, so later
	 * flings are ignored.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (!gameRenderer.hasGameStarted()) {
			gameRenderer.setGameStarted(true);
			// Scales by 0.1, then clamps each axis on its own to ±MAX_VELOCITY. For example
			// (-50000, 12000) becomes (-5000, 1200), then (-3000, 1200).
			velocityX = velocityX * VELOCITY_MULTIPLYING_FACTOR;
			velocityY = velocityY * VELOCITY_MULTIPLYING_FACTOR;
			if (Math.abs(velocityX) > MAX_VELOCITY) {
				if (velocityX < 0) {
					velocityX = -MAX_VELOCITY;
				} else {
					velocityX = MAX_VELOCITY;
				}
			}
			if (Math.abs(velocityY) > MAX_VELOCITY) {
				if (velocityY < 0) {
					velocityY = -MAX_VELOCITY;
				} else {
					velocityY = MAX_VELOCITY;
				}
			}
			// Gesture velocity uses screen coordinates, where y grows downward, so y is negated
			// before the coin moves; (-3000, 1200) becomes (-3000, -1200).
			velocityY = -velocityY;
			Vector2 velocity = new Vector2(velocityX, velocityY);
			gameRenderer.moveCoin(velocity);
		}
		// Returns false even after launching, so the fling stays unhandled for other listeners.
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	/**
	 * Detaches the label in case it is still showing, then queues a fresh fade sequence. The text
	 * is set to the remaining lives before the label is re-added so the animation runs again.
	 */
	@Override
	public void displayPlayNowMsg() {
		playNowLabel.remove();
		playNowLabel.addAction(Actions.sequence(Actions.fadeIn(0.75f), Actions.delay(1f), Actions.fadeOut(0.75f),
				Actions.removeActor()));
		playNowLabel.setText(Constants.PlayGame.PLAY_MSG + game.getNumOfLivesRemaining());
		stage.addActor(playNowLabel);
	}
}
