/*
 * Shows the end-of-game summary over a full-screen background. show loads the texture and adds it
 * to the stage. It then places a summary table in the base root table and asks the achievements
 * manager for an interstitial ad. The summary gives a title, the win messages, the score text and
 * the achievement text. It ends with buttons that open the main menu or a new game. Because hide
 * calls dispose, leaving the screen also frees the background texture.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;

public class GameOverScreen extends BaseScreen {

    private long userScore;
    private boolean userWon;
    private String scoresMsg;
    private String achievementsMsg;
    private Texture backgroundTexture;

    /**
     * scoresMsg and achievementsMsg must not be null, as the layout calls length() on both; an
     * empty string selects the fallback score row or leaves out the achievements row.
     */
    public GameOverScreen(final CoinInHole2D game, long userScore, boolean userWon, String scoresMsg, String achievementsMsg) {
        super(game);
        this.userScore = userScore;
        this.userWon = userWon;
        this.scoresMsg = scoresMsg;
        this.achievementsMsg = achievementsMsg;
    }

    @Override
    public void show() {

        super.show();

        switch (Gdx.app.getType()) {
            case WebGL:
                // no mipmaps on the web build
                backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
                break;
            default:
                // If loading with mipmaps throws GdxRuntimeException, the same file is loaded
                // again without mipmaps and keeps the default filtering.
                try {
                    backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
                    backgroundTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
                } catch (GdxRuntimeException e) {
                    backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
                }

                break;

        }

        // Added to the stage before getTable first creates the root table, so the image is drawn
        // underneath the summary.
        Image i = new Image(backgroundTexture);
        i.setFillParent(true);
        stage.addActor(i);

        Table table = super.getTable();
        table.add(getGameOverTable()).center().expand().fill();

        game.getAchievementsManager().showInterstitialAds();

    }


    private Table getGameOverTable() {
        Table table = new Table();
        table.defaults().padBottom(5f);

        table.add(getLabel42(Constants.GameOver.GAME_OVER)).top().padTop(5).expand();
        table.row();
        if (userWon) {
            table.add(getLabel22(Constants.GameOver.CONGRATULATIONS)).center();
            table.row();
            table.add(getLabel22(Constants.GameOver.YOU_WON)).padBottom(30f).center();
            table.row();
        }

        // An empty scoresMsg falls back to the plain score: userScore 1200 gives the SCORE
        // constant followed by 1200.
        if (scoresMsg.length() > 0) {
            table.add(getLabel22(scoresMsg)).center();
            table.row();
        } else {
            table.add(getLabel22(Constants.GameOver.SCORE + userScore)).center();
            table.row();
        }

        if (achievementsMsg.length() > 0) {
            table.add(getLabel22(achievementsMsg)).center();
            table.row();
        }


        Table t1 = new Table();

        // Each button's click plays the click sound and vibrates first, then replaces this screen
        // with a newly made one.
        TextButton continueButton = getButton(Constants.GameOver.CONTINUE);
        continueButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {

                        game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
                        game.getVibrateManager().vibrate();
                        game.setScreen(new MainMenuScreen(game));

                    }
                });

        t1.add(continueButton).bottom().expand().size(Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT).center().pad(Constants.LayoutMargins.TOP_BUTTON_PADDING).bottom();
        TextButton restartButton = getButton(Constants.GameOver.RETRY);
        restartButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
                        game.getVibrateManager().vibrate();
                        game.setScreen(new PlayGameScreen(game));
                    }
                });
        t1.add(restartButton).bottom().expand().size(Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT).center().pad(Constants.LayoutMargins.TOP_BUTTON_PADDING).bottom();

        // On a win the continue button is added straight to the main table, which takes it out of
        // t1, since an actor has only one parent. t1 and the retry button are then never shown, so
        // retry is offered only after a loss.
        if (userWon) {
            table.add(continueButton).bottom().expand().size(Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT).pad(Constants.LayoutMargins.TOP_BUTTON_PADDING);
        } else {
            table.add(t1).bottom().expand().fill();
        }

        return table;
    }

    /**
     * This screen opens no dialogs, so the three dialog callbacks have nothing to handle.
     */
    @Override
    public void onOKButtonClicked(int callerId) {

    }

    @Override
    public void onYesButtonClicked(int callerId) {

    }

    @Override
    public void onNoButtonClicked(int callerId) {

    }

    @Override
    public void dispose() {
        // Base resources are released first, then the background texture loaded in show.
        super.dispose();
        backgroundTexture.dispose();
    }
}
