/*
 * A libGDX screen where the player picks a board and a level before a game starts. The constructor
 * reads the profile, copies every BoardModel and Level into arrays, finds the index of the
 * profile's current level and builds the slider style. show() then fills the stage with a
 * background, a back button, a paged scroll pane of boards with friction bars, two five-row level
 * columns, and the start and unlock buttons. Level clicks set the game's current level, and start
 * sets the board from the visible page and shows a goal dialog whose confirmation opens
 * PlayGameScreen. show() must run before render() or dispose(), because they use the scroll pane
 * and background texture it creates.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Scaling;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.entities.BoardModel;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.entities.ModelFactory;
import com.lorvino.coininhole2d.services.IAPManager;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;
import com.lorvino.coininhole2d.utils.PagedScrollPane;
import com.lorvino.coininhole2d.utils.Utils;

import java.util.Locale;

public class PlayOptionsScreen extends BaseScreen {

    /**
     * Id passed to displayOKDialog and checked in onOKButtonClicked, so only the goal dialog's OK
     * opens the game screen.
     */
    private static final int DISPLAY_OBJ_CALLERID = 1;
    private PagedScrollPane boardListScrollPane;
    private Array<BoardModel> boardArray;
    /**
     * Page actor of the board scroll pane. Its name is a BoardModel constant name, which the start
     * button turns back into a board. render() keeps it in step with the visible page.
     */
    private Actor selectedBoard;
    private TextButton startButton;
    private Array<Level> levelArray;
    private Image glassImage, woodenImage, metalImage;
    /**
     * Position in Level.values() of the profile's current level. It stays 0 when no name matches,
     * so the first level label is then drawn red.
     */
    private int currentLevelIndex = 0;
    /**
     * Running maximum of the board pages' minimum widths, raised in getBoardListScrollPage as each
     * page is built.
     */
    private float clampedWidth = 0;
    private Slider.SliderStyle sliderStyle;
    private final Profile profile;
    /**
     * Both arrays are filled by getFiveLevelsTable. The shared click listener walks levelLabels to
     * recolour the titles.
     */
    private Array<Image> levelImages;
    private Array<TextButton> levelLabels;
    private Texture backgroundTexture;
    /**
     * Shared by every selectable level title and checkbox. Both actors of a level carry its enum
     * name, so getListenerActor().getName() resolves the level whichever one was clicked.
     */
    private ClickListener myClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
            game.getVibrateManager().vibrate();
            game.setCurrentLevel(ModelFactory.getLevel(event.getListenerActor().getName()));
            // Every label is reset to white, then the one whose name matches the clicked actor
            // turns red. Each label owns its own style from getTextButtonStyle, so changing one
            // fontColor does not recolour the others.
            for (TextButton l : levelLabels) {
                l.getStyle().fontColor = new Color(1f, 1f, 1f, 1f);
                if (l.getName().equalsIgnoreCase(event.getListenerActor().getName())) {
                    l.getStyle().fontColor = new Color(1f, 0f, 0f, 1f);
                }
            }
        }
    };

    public PlayOptionsScreen(final CoinInHole2D game) {
        super(game);

        // The profile is read once here, and its current level and scores drive the red label and
        // the checkboxes in getLevelsTable.
        this.profile = game.getProfileManager().retrieveProfile();

        boardArray = new Array<BoardModel>();
        BoardModel[] boards = BoardModel.values();
        for (BoardModel b : boards) {
            boardArray.add(b);
        }

        levelArray = new Array<Level>();
        String currentLevel = profile.getCurrentLevel();
        int i = 0;
        Level[] levels = Level.values();
        // Names are compared case-insensitively. On a match the index is recorded and the game's
        // current level is set from the profile; with no match, neither is changed here.
        for (Level l : levels) {
            if (l.name().equalsIgnoreCase(currentLevel)) {
                currentLevelIndex = i;
                game.setCurrentLevel(ModelFactory.getLevel(profile.getCurrentLevel()));
            }
            levelArray.add(l);
            i++;
        }

        // knobBefore is drawn from the bar's start up to the value, so the disabled sliders in
        // getParameterTable act as filled bars.
        TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("slider_background");
        Drawable sliderBackgroundDrawable = new TextureRegionDrawable(atlastRegion);
        atlastRegion = getAtlas().findRegion("slider_foreground");
        Drawable sliderForegroundDrawable = new TextureRegionDrawable(atlastRegion);

        sliderStyle = new Slider.SliderStyle();
        sliderStyle.background = sliderBackgroundDrawable;
        sliderStyle.knobBefore = sliderForegroundDrawable;
    }

    public void show() {
        super.show();

        game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);

        // WebGL loads the background without mipmaps. Other platforms try a mipmapped,
        // trilinear-filtered texture first.
        switch (Gdx.app.getType()) {
            case WebGL:
                backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
                break;
            default:
                // Mipmaps may be unsupported; fall back to a plain texture
                try {
                    backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), true);
                    backgroundTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
                } catch (GdxRuntimeException e) {
                    backgroundTexture = new Texture(Gdx.files.internal("images/menu_background.jpg"), false);
                }
                break;
        }

        Image backgroundImage = new Image(backgroundTexture);
        backgroundImage.setFillParent(true);

        stage.addActor(backgroundImage);

        // Grid built below: row one holds the back button across both columns; row two holds the
        // two headings; row three holds the board pane and the level columns; row four holds the
        // unlock button or a blank label, then start.
        Table table = super.getTable();

        TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion("back_button");
        Drawable backDrawable = new TextureRegionDrawable(atlastRegion);
        atlastRegion = getAtlas().findRegion("back_button_pressed");
        Drawable backPressedDrawable = new TextureRegionDrawable(atlastRegion);

        Button backButton = new Button(getButtonStyle(backDrawable, backPressedDrawable));

        backButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
                game.getVibrateManager().vibrate();
                game.setScreen(new MainMenuScreen(game));
            }
        });

        table.add(backButton).padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6).padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2).expandX().left().colspan(2).size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);

        table.row();

        table.add(getLabel22(Constants.PlayOptions.SWIPE)).center().padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);
        table.add(getLabel22(Constants.PlayOptions.LEVEL)).center();

        table.row();

        // getSelectBoardTable creates boardListScrollPane here, which the start listener, the
        // scroll calls at the end of show() and render() all depend on.
        table.add(getSelectBoardTable()).center().expand().fill().minWidth(Constants.LayoutMargins.HALF_WIDTH).padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS);

        table.add(getLevelsTable()).center().expand().fill().minWidth(Constants.LayoutMargins.HALF_WIDTH).padTop(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS).padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 3);

        table.row();

        startButton = getButton(Constants.PlayOptions.START);
        startButton.setVisible(true);
        startButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
                game.getVibrateManager().vibrate();

                // The page visible at click time decides the board. With no page, GLASS is used;
                // otherwise the page name, set from b.name() when the pages are built, is mapped
                // back by ModelFactory.getBoard.
                selectedBoard = boardListScrollPane.getCurrentPage();
                if (selectedBoard == null) {
                    game.setSelectedBoard(BoardModel.GLASS);
                } else {
                    game.setSelectedBoard(ModelFactory.getBoard(selectedBoard.getName()));
                }

                // Desktop uses the screen's own OK dialog, which calls back onOKButtonClicked with
                // DISPLAY_OBJ_CALLERID. Other platforms use the IAP manager's notice dialog
                // through showConfirmDialog. Both show the current level's minimum winning score.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    displayOKDialog(Constants.PlayOptions.LEVEL_TITLE, Utils.getGoalMessage(game.getCurrentLevel().getMinScoreToWin()), DISPLAY_OBJ_CALLERID);
                } else {
                    showConfirmDialog(Utils.getGoalMessage(game.getCurrentLevel().getMinScoreToWin()));
                }
            }
        });

        // The profile is read again here. Without premium, an unlock button takes the first cell
        // of the last row. With premium, an empty label of the same minimum size keeps start in
        // the second column.
        if (!game.getProfileManager().retrieveProfile().isPremiumVersionUnlocked()) {
            TextButton unlockButton = getButton(Constants.PlayOptions.REMOVE_ADS);
            unlockButton.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
                    game.getVibrateManager().vibrate();

                    game.getIapManager().purchaseSKU("unlock_premium");
                }
            });
            table.add(unlockButton).padBottom(Constants.LayoutMargins.TOP_BUTTON_PADDING).size(Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);
        } else {
            table.add(getLabel22("")).minSize(Constants.LayoutMargins.HALF_WIDTH, Constants.BUTTON_HEIGHT);
        }

        table.add(startButton).padBottom(Constants.LayoutMargins.TOP_BUTTON_PADDING).size(Constants.BUTTON_WIDTH, Constants.BUTTON_HEIGHT);

        // The table is laid out before scrolling so the pane's pages are sized and placed when the
        // scroll methods run.
        table.layout();

        // Restores the board chosen earlier. The pane opens on its first page, so only WOODEN and
        // METAL need a scroll, to the second and third pages.
        if (game.getSelectedBoard() != BoardModel.GLASS) {
            if (game.getSelectedBoard() == BoardModel.WOODEN) {
                boardListScrollPane.scrollToSecondPage();
            } else if (game.getSelectedBoard() == BoardModel.METAL) {
                boardListScrollPane.scrollToThirdPage();
            }
        }
    }

    /**
     * Yes opens PlayGameScreen, and No does nothing, so the player stays on this screen.
     */
    private void showConfirmDialog(String message) {
        game.getIapManager().showNoticeDialogWithOKButton(message, new IAPManager.DialogResponseListener() {
            @Override
            public void onYesButtonClicked() {
                game.setScreen(new PlayGameScreen(game));
            }

            @Override
            public void onNoButtonClicked() {

            }
        });
    }

    /**
     * Builds one page per board: a title, the board's profile image and its friction bar. Only
     * GLASS, WOODEN and METAL have an image, so any other board would get a page without one.
     * setScrollingDisabled(false, true) locks vertical scrolling and leaves horizontal paging on.
     */
    private PagedScrollPane getBoardListScrollPage() {
        PagedScrollPane scroll = new PagedScrollPane();
        scroll.setFlingTime(0.1f);
        scroll.setScrollingDisabled(false, true);

        TextureAtlas.AtlasRegion atlastRegion = getAtlas().findRegion(BoardModel.GLASS.getProfileImage());
        Drawable drawable = new TextureRegionDrawable(atlastRegion);

        glassImage = new Image(drawable);
        glassImage.setSize(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
        glassImage.setScaling(Scaling.fit);

        atlastRegion = getAtlas().findRegion(BoardModel.WOODEN.getProfileImage());
        Drawable drawable1 = new TextureRegionDrawable(atlastRegion);

        woodenImage = new Image(drawable1);
        woodenImage.setSize(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
        woodenImage.setScaling(Scaling.fit);

        atlastRegion = getAtlas().findRegion(BoardModel.METAL.getProfileImage());
        Drawable drawable2 = new TextureRegionDrawable(atlastRegion);

        metalImage = new Image(drawable2);
        metalImage.setSize(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
        metalImage.setScaling(Scaling.fit);

        for (BoardModel b : boardArray) {
            Table temp = new Table();
            temp.pad(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 2);

            Label boardNameLabel = getLabel22(b.getTitle());

            temp.add(boardNameLabel).top().center().colspan(2);
            temp.row();

            if (b == BoardModel.GLASS) {
                temp.add(glassImage).fill().center().size(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
            } else if (b == BoardModel.WOODEN) {
                temp.add(woodenImage).fill().center().size(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
            } else if (b == BoardModel.METAL) {
                temp.add(metalImage).fill().center().size(Constants.PROFILE_IMAGE_WIDTH, Constants.PROFILE_IMAGE_HEIGHT);
            }

            temp.row();

            temp.add(getBoardStatsTable(b)).center().expandX();

            // Keeps the larger of the running value and this page's minimum width.
            clampedWidth = clampedWidth > temp.getMinWidth() ? clampedWidth : temp.getMinWidth();
            // The enum name set here is what the start button reads to choose the board.
            temp.setName(b.name());
            scroll.addPage(temp);
        }

        selectedBoard = scroll.getCurrentPage();

        return scroll;
    }

    private Table getSelectBoardTable() {
        Table temp = new Table();

        boardListScrollPane = getBoardListScrollPage();
        temp.add(boardListScrollPane);

        return temp;
    }

    /**
     * Shows a value meant to lie in 0..1 as a whole percent plus a bar. For example, 0.5 gives
     * "50%" and a half-filled bar. Locale.US keeps the number formatting fixed. The slider is
     * disabled and untouchable, so it only displays.
     */
    private Table getParameterTable(String label, float value) {
        Table tempTable = new Table();

        tempTable.add(getLabel18(label)).left().expandX();

        Label paramLabel = getLabel18(String.format(Locale.US, "%1.0f%%", 100.0f * value));

        tempTable.add(paramLabel).right().padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING);
        tempTable.row();

        // Range 0 to 1 in steps of 0.01. setValue clamps and snaps to this, while the percent
        // label shows the raw value.
        Slider paramSlider = new Slider(0, 1f, 0.01f, false, sliderStyle);
        paramSlider.setTouchable(Touchable.disabled);
        paramSlider.setDisabled(true);
        paramSlider.setValue(value);

        tempTable.add(paramSlider).left().colspan(2);

        return tempTable;
    }

    private Table getBoardStatsTable(BoardModel b) {
        Table tempTable = new Table();

        tempTable.add(getParameterTable(Constants.PlayOptions.FRICTION, b.getFrictionFactor()));

        return tempTable;
    }

    /**
     * Reads the saved high score of each of the first ten levels. highestLevelCompleted becomes
     * the last index with a non-zero score, even if earlier levels have none. For example, scores
     * only at levels 1 and 3 give 2, so indices 0 to 2 are checked and 0 to 3 are selectable; with
     * no scores it stays -1 and only index 0 is selectable.
     */
    private Table getLevelsTable() {
        levelImages = new Array<Image>();
        levelLabels = new Array<TextButton>();

        Table table = new Table();

        int i = 0;
        int highestLevelCompleted = -1;
        Long levelScore;
        for (Level level : levelArray) {
            levelScore = null;

            // Only indices 0 to 9 have score keys; any later level keeps a null score. A stored
            // value that is not a Long throws ClassCastException when it is read.
            if (i == 0) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL1);
            } else if (i == 1) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL2);
            } else if (i == 2) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL3);
            } else if (i == 3) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL4);
            } else if (i == 4) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL5);
            } else if (i == 5) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL6);
            } else if (i == 6) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL7);
            } else if (i == 7) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL8);
            } else if (i == 8) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL9);
            } else if (i == 9) {
                levelScore = profile.getScores().get(Profile.HIGHEST_SCORE_LEVEL10);
            }
            // levelScore is unboxed for the comparison with 0, which is only reached once it is
            // known not to be null.
            if (levelScore != null && levelScore != 0) {
                highestLevelCompleted = i;
            }

            i++;
        }

        // The two columns cover indices 0 to 4 and 5 to 9, so levelArray must hold at least ten
        // levels, or Array.get throws.
        table.add(getFiveLevelsTable(0, highestLevelCompleted)).expand().fill().center().padRight(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 5);
        table.add(getFiveLevelsTable(5, highestLevelCompleted)).expand().fill().center().padRight(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 5);

        return table;
    }

    /**
     * A new style per call lets the click listener change one title's fontColor without touching
     * the others.
     */
    private TextButton.TextButtonStyle getTextButtonStyle() {
        TextButton.TextButtonStyle s = new TextButton.TextButtonStyle();

        s.font = getFont18();
        s.fontColor = getFontColor();

        return s;
    }

    /**
     * Adds five rows, each a checkbox and a title, for indices startIndex through startIndex + 4.
     * A checkbox is checked when its index is at or below highestLevelCompleted, and the title of
     * currentLevelIndex starts red.
     */
    private Table getFiveLevelsTable(int startIndex, int highestLevelCompleted) {
        Table table = new Table();
        int firstIndex, endIndex;
        firstIndex = startIndex;
        endIndex = startIndex + 5;

        Level l;

        for (int k = firstIndex; k < endIndex; k++) {
            l = levelArray.get(k);
            TextButton title = new TextButton(l.getTitle(), getTextButtonStyle());

            if (k == currentLevelIndex) {
                title.getStyle().fontColor = new Color(1, 0, 0, 1);
            }

            title.setName(l.name());

            Image img;

            TextureAtlas.AtlasRegion atlastRegion;
            if (k <= highestLevelCompleted) {
                atlastRegion = getAtlas().findRegion("checkbox_checked");
            } else {
                atlastRegion = getAtlas().findRegion("checkbox_unchecked");
            }

            Drawable drawable = new TextureRegionDrawable(atlastRegion);

            img = new Image(drawable);
            // The image is halved, but the cell's size() call below comes after width() and
            // height() and replaces them with PLAYOPTIONS_CHECKBOX_SIZE.
            img.setSize(img.getWidth() * 0.5f, img.getHeight() * 0.5f);
            // The checkbox shares the level's name, so myClickListener resolves the same level
            // from either actor.
            img.setName(l.name());

            // Only completed levels and the next one are selectable
            if (k <= highestLevelCompleted + 1) {
                title.addListener(myClickListener);
                img.addListener(myClickListener);
            }

            table.add(img).width(img.getWidth()).height(img.getHeight()).right().padBottom(Constants.LayoutMargins.OBJECTIVE_CHECKBOX_MARGIN).expandX().size(Constants.PLAYOPTIONS_CHECKBOX_SIZE, Constants.PLAYOPTIONS_CHECKBOX_SIZE);
            table.add(title).bottom().left().padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS).padBottom(Constants.LayoutMargins.OBJECTIVE_CHECKBOX_MARGIN).expandX();

            levelImages.add(img);
            levelLabels.add(title);

            table.row();
        }

        return table;
    }

    /**
     * Only the goal dialog's id opens the game screen; any other OK is ignored.
     */
    @Override
    public void onOKButtonClicked(int callerId) {
        if (callerId == DISPLAY_OBJ_CALLERID) {
            game.setScreen(new PlayGameScreen(game));
        }
    }

    /**
     * Yes and No results from this screen's dialogs lead to no action here.
     */
    @Override
    public void onYesButtonClicked(int callerId) {

    }

    @Override
    public void onNoButtonClicked(int callerId) {

    }


    /**
     * The up drawable is shown at rest and the down drawable while pressed.
     */
    public Button.ButtonStyle getButtonStyle(Drawable drawable, Drawable pressedDrawable) {
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = drawable;
        style.down = pressedDrawable;
        return style;
    }

    public void render(float delta) {
        super.render(delta);

        // Copies the visible page into selectedBoard whenever the player has paged to a different
        // board.
        if (selectedBoard != boardListScrollPane.getCurrentPage()) {
            selectedBoard = boardListScrollPane.getCurrentPage();
        }
    }

    public void dispose() {
        super.dispose();
        // Releases the background texture loaded in show(); disposing before show() has run would
        // hit a null field.
        backgroundTexture.dispose();
    }
}
