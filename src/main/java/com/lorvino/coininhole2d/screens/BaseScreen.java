/*
 * Supplies the shared plumbing for the game's screens. It holds a stage sized to the device
 * pixels, which gets input on show and is acted on and drawn each frame. It builds fonts, label
 * and button styles, the texture atlas, the skin and a root table only when first asked for them.
 * It also offers modal OK, yes/no and progress dialogs, whose results come back through the
 * abstract callbacks with the caller id given when each dialog was opened. Font sizes depend on
 * the static SCALE, the ratio of screen width to the 800-unit virtual width.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.utils.Constants;
import com.lorvino.coininhole2d.utils.Utils;

/**
 * Base for every screen: it lazily creates fonts, batch, atlas, skin and a root table, and
 * releases them again in dispose(), which hide() calls. dispose() also releases the stage, so a
 * screen is not shown again after it is hidden: each screen change makes a new one.
 */
public abstract class BaseScreen implements Screen {
    public static final int VIRTUAL_WIDTH = 800;
    public static final int VIRTUAL_HEIGHT = 480;
    /**
     * Evaluated once at class load from the real screen width: a 1200-pixel-wide display gives
     * 1200 / 800 = 1.5, a 600-pixel one 0.75. The font getters raise values below 1 to 1, and
     * because the field is public and static that change is seen by every screen.
     */
    public static float SCALE = 1.0f * Gdx.graphics.getWidth() / VIRTUAL_WIDTH;
    public static float ZOOM_FACTOR = Utils.getZoomFactor(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
    /**
     * Application object through which subclasses reach sound, vibration, achievements and screen
     * switching.
     */
    protected final CoinInHole2D game;
    /**
     * Created in the constructor rather than lazily, so it exists before show makes it the input
     * processor and can parent the root table, background images and dialogs.
     */
    protected GameStage stage;
    /**
     * Each font is generated on first use by its getter, then disposed and reset to null in
     * dispose.
     */
    private BitmapFont font54, font32, font42, font22, font18;
    private final String FONT = "font/font.ttf";
    private SpriteBatch batch;
    private TextureAtlas atlas;
    private Skin skin;
    private Table table;
    /**
     * Built by the first showProgressDialog call and reused afterwards; dispose leaves it alone.
     */
    private CustomDialog progressDialog;

    public BaseScreen(final CoinInHole2D game) {
        this.game = game;
        // The camera is sized in screen pixels, not the virtual 800 x 480, and GameStage centres
        // it on the screen middle, so actors are laid out in pixel coordinates.
        stage = new GameStage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    /**
     * The base answer is false; a subclass can override it to report itself as a game screen.
     */
    protected boolean isGameScreen() {
        return false;
    }

    /**
     * On the first call it clamps SCALE and opens a FreeType generator on the bundled TTF. It
     * renders the font at 54 * SCALE pixels, turns on linear filtering so the glyph texture scales
     * smoothly, and colours it white. It then frees the generator, which the finished font no
     * longer needs. Later calls return the cached font until dispose clears it.
     */
    public BitmapFont getFont54() {
        if (font54 == null) {

            // Keeps fonts from shrinking below their nominal size on narrow screens: at 0.75 this
            // font would be (int) 40.5 = 40 pixels, but after the clamp it stays 54.
            if (BaseScreen.SCALE < 1)
                BaseScreen.SCALE = 1f;
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            // The cast truncates, so 54 * 1.5 gives 81 and 32 * 1.33 gives 42 (from 42.56).
            parameter.size = (int) (54 * BaseScreen.SCALE);
            font54 = generator.generateFont(parameter);
            font54.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font54.setColor(getFontColor());
            generator.dispose();

        }
        return font54;
    }

    /**
     * Same lazy pattern as getFont54 at 32 * SCALE; at SCALE 1.5 this gives 48 pixels.
     */
    public BitmapFont getFont32() {
        if (font32 == null) {

            if (BaseScreen.SCALE < 1)
                BaseScreen.SCALE = 1f;
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) (32 * BaseScreen.SCALE);
            font32 = generator.generateFont(parameter);
            font32.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font32.setColor(getFontColor());
            generator.dispose();

        }
        return font32;
    }

    /**
     * Same lazy pattern at 42 * SCALE; at SCALE 1.5 this gives 63 pixels.
     */
    public BitmapFont getFont42() {
        if (font42 == null) {

            if (BaseScreen.SCALE < 1)
                BaseScreen.SCALE = 1f;
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) (42 * BaseScreen.SCALE);
            font42 = generator.generateFont(parameter);
            font42.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font42.setColor(getFontColor());
            generator.dispose();

        }
        return font42;

    }

    /**
     * Same lazy pattern at 22 * SCALE; at SCALE 1.5 this gives 33 pixels.
     */
    public BitmapFont getFont22() {
        if (font22 == null) {

            if (BaseScreen.SCALE < 1)
                BaseScreen.SCALE = 1f;
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) (22 * BaseScreen.SCALE);
            font22 = generator.generateFont(parameter);
            font22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font22.setColor(getFontColor());
            generator.dispose();

        }
        return font22;
    }

    /**
     * Same lazy pattern at 18 * SCALE; at SCALE 1.5 this gives 27 pixels.
     */
    public BitmapFont getFont18() {
        if (font18 == null) {

            if (BaseScreen.SCALE < 1)
                BaseScreen.SCALE = 1f;
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(FONT));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) (18 * BaseScreen.SCALE);
            font18 = generator.generateFont(parameter);
            font18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font18.setColor(getFontColor());
            generator.dispose();

        }
        return font18;
    }

    /**
     * Returns a new opaque white Color on every call, so a caller that changes the returned
     * instance does not alter other styles or fonts.
     */
    public Color getFontColor() {
        Color normalFontColor = new Color(1.f, 1.f, 1.f, 1.f);
        return normalFontColor;
    }

    /**
     * Opaque black, used by the button styles as the text colour while a button is held down.
     */
    public Color getDownFontColor() {
        Color normalFontColor = new Color(0.f, 0.f, 0.f, 1.f);
        return normalFontColor;
    }

    /**
     * Each style getter builds a fresh style object but shares the cached font, so after dispose
     * every style handed out earlier points at a disposed font.
     */
    public TextButton.TextButtonStyle getTextButtonStyle54() {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont54();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        return textButtonStyle;
    }

    public TextButton.TextButtonStyle getTextButtonStyle32() {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont32();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        return textButtonStyle;
    }

    /**
     * The one text button style with a background: the caller's up and down drawables are used
     * exactly as given.
     */
    public TextButton.TextButtonStyle getTextButtonStyleWithImage42(Drawable up, Drawable down) {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont42();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        textButtonStyle.up = up;
        textButtonStyle.down = down;
        return textButtonStyle;
    }

    public TextButton.TextButtonStyle getTextButtonStyle42() {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont42();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        return textButtonStyle;
    }

    public TextButton.TextButtonStyle getTextButtonStyle22() {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont22();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        return textButtonStyle;
    }

    public TextButton.TextButtonStyle getTextButtonStyle18() {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = getFont18();
        textButtonStyle.fontColor = getFontColor();
        textButtonStyle.downFontColor = getDownFontColor();
        return textButtonStyle;
    }

    /**
     * Created on first request and disposed and cleared in dispose, so a call after dispose builds
     * a new batch.
     */
    public SpriteBatch getBatch() {
        if (batch == null) {
            batch = new SpriteBatch();
        }
        return batch;
    }

    /**
     * Loads the packed image atlas only when first requested; getButton and
     * getImageTextButtonStyle take their button backgrounds from it.
     */
    public TextureAtlas getAtlas() {
        if (atlas == null) {
            atlas = new TextureAtlas(Gdx.files.internal("images/coininhole.pack"));
        }
        return atlas;
    }

    /**
     * The skin provides the "dialog" style that CustomDialog asks for, so each dialog helper loads
     * it on first use.
     */
    protected Skin getSkin() {
        if (skin == null) {
            skin = new Skin(Gdx.files.internal("images/uiskin.json"));
        }
        return skin;
    }

    /**
     * Created and attached to the stage only on the first request, so repeated calls never add a
     * second table; subclasses put their layout into it.
     */
    protected Table getTable() {
        if (table == null) {
            //auto resizing table
            table = new Table(getSkin());
            table.setFillParent(true);
            stage.addActor(table);
        }
        return table;
    }

    @Override
    public void show() {
        // Sends touch and key input to the stage so its buttons and dialogs get events; a subclass
        // that overrides show must call super.show to keep this.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render(float delta) {
        // Actions and dialog animations advance before the frame is cleared and drawn, so the
        // drawn state already includes this frame's delta.
        stage.act(delta);

        // Clears to opaque black every frame; without it the stage would draw over the previous
        // frame's pixels.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void hide() {
        // Each hide releases fonts, batch, skin, atlas and the stage.
        dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    /**
     * Called by OK dialogs with the callerId passed to displayOKDialog, which lets a subclass tell
     * several dialogs apart.
     */
    public abstract void onOKButtonClicked(int callerId);

    public abstract void onYesButtonClicked(int callerId);

    public abstract void onNoButtonClicked(int callerId);

    /**
     * Each lazily created field is nulled after disposal, and the lazy getters rebuild the resource
     * afterwards. The stage, made in the constructor, is released for good.
     */
    @Override
    public void dispose() {
        if (font54 != null) {
            font54.dispose();
            font54 = null;
        }
        if (font42 != null) {
            font42.dispose();
            font42 = null;
        }
        if (font32 != null) {
            font32.dispose();
            font32 = null;
        }
        if (font22 != null) {
            font22.dispose();
            font22 = null;
        }
        if (font18 != null) {
            font18.dispose();
            font18 = null;
        }

        if (batch != null) {
            batch.dispose();
            batch = null;
        }

        if (skin != null) {
            skin.dispose();
            skin = null;
        }

        if (atlas != null) {
            atlas.dispose();
            atlas = null;
        }
        stage.dispose();
    }

    /**
     * Label styles share the cached fonts just as the button styles do; the font is generated here
     * if no earlier call has made it.
     */
    public Label.LabelStyle getLabelStyle54() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = getFont54();
        labelStyle.fontColor = getFontColor();
        return labelStyle;
    }

    public Label.LabelStyle getLabelStyle42() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = getFont42();
        labelStyle.fontColor = getFontColor();
        return labelStyle;
    }

    public Label.LabelStyle getLabelStyle22() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = getFont22();
        labelStyle.fontColor = getFontColor();
        return labelStyle;
    }

    public Label.LabelStyle getLabelStyle18() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = getFont18();
        labelStyle.fontColor = getFontColor();
        return labelStyle;
    }

    /**
     * Each label helper builds a new style object for its label, so changing one label's style
     * leaves the others unchanged.
     */
    public Label getLabel54(String txt) {
        Label label = new Label(txt, getLabelStyle54());
        return label;
    }

    public Label getLabel42(String txt) {
        Label label = new Label(txt, getLabelStyle42());
        return label;
    }

    public Label getLabel22(String txt) {
        Label label = new Label(txt, getLabelStyle22());
        return label;
    }

    public Label getLabel18(String txt) {
        Label label = new Label(txt, getLabelStyle18());
        return label;
    }

    public GameStage getStage() {
        return stage;
    }

    /**
     * The button, ENTER and ESCAPE all produce true, so every way of closing this dialog reaches
     * onOKButtonClicked. The anonymous subclass captures callerId so the result can be routed
     * back.
     */
    protected void displayOKDialog(String title, String message, final int callerId) {
        final Dialog d = new CustomDialog(title, getSkin()) {
            @Override
            protected void result(Object object) {
                // Checked for null before unboxing, which would otherwise throw; a null result
                // fires no callback.
                Boolean result = (Boolean) object;
                if (result != null && result)
                    BaseScreen.this.onOKButtonClicked(callerId);

            }
        };
        d.text(message)
                .button("OK", true) //sends "true" as the result
                .key(Input.Keys.ENTER, true) //if ENTER is pressed, add a "true" result
                .key(Input.Keys.ESCAPE, true); //if ESCAPE is pressed, add a "true" result
        d.show(stage);
    }

    /**
     * ENTER counts as YES and ESCAPE as NO, matching the two buttons, and whichever callback fires
     * gets the same callerId.
     */
    protected void displayYesNoDialog(String title, String message, final int callerId) {
        final Dialog d = new CustomDialog(title, getSkin()) {
            @Override
            protected void result(Object object) {
                Boolean result = (Boolean) object;
                if (result != null && result) {
                    //YES clicked
                    BaseScreen.this.onYesButtonClicked(callerId);
                } else if (result != null && !result) {
                    //NO clicked
                    BaseScreen.this.onNoButtonClicked(callerId);
                }
            }
        };
        d.text(message)
                .button("YES", true) //sends "true" as the result
                .button("NO", false) //sends "false" as the result
                .key(Input.Keys.ENTER, true) //if ENTER is pressed, add a "true" result
                .key(Input.Keys.ESCAPE, false); //if ESCAPE is pressed, add a "false" result
        d.show(stage);
    }

    /**
     * The dialog is created and given its text only on the first call; later calls show the same
     * instance again instead of stacking new ones.
     */
    protected void showProgressDialog() {

        if (progressDialog == null) {
            progressDialog = new CustomDialog(Constants.LOADING_TITLE, getSkin());
            progressDialog.text(Constants.LOADING_MSG);
            progressDialog.show(stage);
        } else {
            progressDialog.show(stage);
        }
    }

    /**
     * Does nothing if showProgressDialog has never been called.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Pressed and released images come from the same atlas region, and no down font colour is set,
     * so a pressed button looks the same as a released one.
     */
    protected ImageTextButton.ImageTextButtonStyle getImageTextButtonStyle() {

        ImageTextButton.ImageTextButtonStyle s = new ImageTextButton.ImageTextButtonStyle();
        s.font = getFont32();
        s.fontColor = getFontColor();
        TextureAtlas.AtlasRegion atlastRegion;
        atlastRegion = getAtlas().findRegion("button_background");
        TextureRegionDrawable upDrawable = new TextureRegionDrawable(atlastRegion);
        TextureRegionDrawable downDrawable = new TextureRegionDrawable(atlastRegion);
        s.imageUp = upDrawable;
        s.imageDown = downDrawable;
        return s;

    }

    /**
     * Unlike getImageTextButtonStyle, it takes a separate pressed region, so the background
     * changes while the button is touched. The text stays white because downFontColor is never
     * set. Each call builds a new style and new drawables.
     */
    protected TextButton getButton(String label) {
        TextButton.TextButtonStyle s = new TextButton.TextButtonStyle();
        s.font = getFont32();
        s.fontColor = getFontColor();
        TextureAtlas.AtlasRegion atlastRegion;
        atlastRegion = getAtlas().findRegion("button_background");
        TextureRegionDrawable upDrawable = new TextureRegionDrawable(atlastRegion);
        atlastRegion = getAtlas().findRegion("button_background_pressed");
        TextureRegionDrawable downDrawable = new TextureRegionDrawable(atlastRegion);
        s.up = upDrawable;
        s.down = downDrawable;
        TextButton b = new TextButton(label, s);
        return b;
    }
}
