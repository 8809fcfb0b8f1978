/*
 * Builds the settings page. show() starts the menu music, loads the background and adds a
 * back-button row. It then adds a grid of labels and controls for music, sound effects, volume and
 * vibration. Each control starts from the value saved in the preferences manager. On change, a
 * control writes its new value back to preferences and passes it to the matching music, sound or
 * vibrate manager, which keeps stored settings and live behaviour in step. volumeValue shows the
 * stored volume as a percentage and is refreshed after every slider change.
 */
package com.lorvino.coininhole2d.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.services.MusicManager;
import com.lorvino.coininhole2d.services.SoundManager;
import com.lorvino.coininhole2d.utils.Constants;

/**
 * {@link Screen} to show the game settings to the user.
 * 
 */
public class SettingsScreen extends BaseScreen {

	/** Reference to volume value label */
	private Label volumeValue;
	/**
	 * Created in show() and released in dispose(); it stays null until show() has run.
	 */
	private Texture backgroundTexture;

	/**
	 * Constructor.
	 * 
	 * @param game
	 *            The main game
	 */
	public SettingsScreen(CoinInHole2D game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);

		// WebGL always gets a plain texture. Elsewhere a mipmapped texture with trilinear
		// minification is tried first.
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
					// the image is reloaded without mipmaps and keeps the default filters.
					backgroundTexture = new Texture(
							Gdx.files.internal("images/menu_background.jpg"),
							false);
				}
				break;
		}

		Image backgroundImage = new Image(backgroundTexture);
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
				// Each press builds a new MainMenuScreen rather than going back to an earlier one.
				game.setScreen(new MainMenuScreen(game));
			}
		});

		// The back button sits at the top left as a ROUND_BUTTON_SIZE square, with
		// TOP_BUTTON_PADDING times 6 on the left and times 2 on top.
		temp.add(backButton).left()
				.padLeft(Constants.LayoutMargins.TOP_BUTTON_PADDING * 6)
				.padTop(Constants.LayoutMargins.TOP_BUTTON_PADDING * 2).top()
				.expandX()
				.size(Constants.ROUND_BUTTON_SIZE, Constants.ROUND_BUTTON_SIZE);

		// Row one keeps the back button at the top across the full width. The settings grid goes
		// into the next row and expands into the rest of the space.
		table.add(temp).top().expandX().fillX();
		table.row();

		// The settings table
		Table temp2 = new Table();
		// Every cell in the grid gets 10 pixels of bottom padding, which spaces the four rows
		// apart.
		temp2.defaults().padBottom(10f);
		// Drawables for checkboxes
		atlastRegion = getAtlas().findRegion("checkbox_checked");
		Drawable checkOnDrawable = new TextureRegionDrawable(atlastRegion);
		atlastRegion = getAtlas().findRegion("checkbox_unchecked");
		Drawable checkOffDrawable = new TextureRegionDrawable(atlastRegion);
		// Music
		CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
		// One style object is shared by all three checkboxes, so changing it changes all of them.
		checkBoxStyle.checkboxOn = checkOnDrawable;
		checkBoxStyle.checkboxOff = checkOffDrawable;
		checkBoxStyle.fontColor = getFontColor();
		checkBoxStyle.font = getFont54();
		// The checkbox text is empty, so only the box image shows; each setting's name is a
		// separate label in the left column.
		final CheckBox musicCheckbox = new CheckBox("", checkBoxStyle);
		// The saved state is applied before the listener is added, so loading the stored value
		// does not run the handler, save it again or play a click.
		musicCheckbox.setChecked(game.getPreferencesManager().isMusicEnabled());
		musicCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean enabled = musicCheckbox.isChecked();
				// The preference is saved first, then the live music manager is updated to match.
				game.getPreferencesManager().setMusicEnabled(enabled);
				game.getMusicManager().setEnabled(enabled);
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
				// Menu music is asked to play only when music is switched on. When it is switched
				// off, nothing more is done here.
				if (enabled) {
					game.getMusicManager().play(MusicManager.CoinInHoleMusic.MENU);
				}
			}
		});
		temp2.add(getLabel42(Constants.Settings.MUSIC)).expandX().right().bottom();
		// Labels are right-aligned in column one and controls are left-aligned in column two, so
		// each pair meets in the middle. Only this checkbox is given an explicit
		// SETTINGS_CHECKBOX_SIZE.
		temp2.add(musicCheckbox).expandY().left()
				.padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 2)
				.size(Constants.SETTINGS_CHECKBOX_SIZE,
						Constants.SETTINGS_CHECKBOX_SIZE);

		// Sound FX
		final CheckBox soundEffectsCheckBox = new CheckBox("", checkBoxStyle);
		soundEffectsCheckBox.setChecked(game.getPreferencesManager()
				.isSoundEnabled());
		soundEffectsCheckBox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean enabled = soundEffectsCheckBox.isChecked();
				game.getPreferencesManager().setSoundEnabled(enabled);
				// setEnabled runs before the click is played, so the click goes through the sound
				// manager in its new state.
				game.getSoundManager().setEnabled(enabled);
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
			}
		});
		temp2.row();
		temp2.add(getLabel42(Constants.Settings.FX)).expandX().right().bottom();
		// This row follows the same layout as the music row, but without the explicit checkbox
		// size.
		temp2.add(soundEffectsCheckBox).expandY().left()
				.padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 2);

		// Volume
		atlastRegion = getAtlas().findRegion("slider_background");
		Drawable sliderBackgroundDrawable = new TextureRegionDrawable(
				atlastRegion);
		atlastRegion = getAtlas().findRegion("slider_foreground");
		Drawable sliderForegroundDrawable = new TextureRegionDrawable(
				atlastRegion);
		atlastRegion = getAtlas().findRegion("slider_knob");
		Drawable sliderKnobDrawable = new TextureRegionDrawable(atlastRegion);
		Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
		sliderStyle.background = sliderBackgroundDrawable;
		sliderStyle.knobBefore = sliderForegroundDrawable;
		// The filled part before the knob uses the foreground image, and the part after it uses
		// the background image.
		sliderStyle.knobAfter = sliderBackgroundDrawable;
		sliderStyle.knob = sliderKnobDrawable;
		// The slider is horizontal, runs from 0 to 1 and moves in steps of 0.1, which gives eleven
		// volume levels.
		final Slider volumeSlider = new Slider(0f, 1f, .1f, false, sliderStyle);
		// The stored volume is set before the listener is attached, so the initial value is not
		// saved again.
		volumeSlider.setValue(game.getPreferencesManager().getVolume()); // set
																			// initial
																			// value
		volumeSlider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				float value = ((Slider) actor).getValue();
				// Preferences must be updated before updateVolumeLabel(), because the label reads
				// the stored volume rather than the slider's value.
				game.getPreferencesManager().setVolume(value);
				game.getMusicManager().setVolume(value);
				game.getSoundManager().setVolume(value);
				updateVolumeLabel();
			}
		});
		// The label must exist before updateVolumeLabel() is called, because that method writes
		// straight into volumeValue.
		volumeValue = getLabel42("");
		updateVolumeLabel();
		temp2.row();
		temp2.add(getLabel42(Constants.Settings.VOLUME)).expandX().right().bottom();
		Table temp3 = new Table();
		temp3.add(volumeSlider).left();
		// The fixed width of 50 keeps the cell the same size whether the text reads "0%" or
		// "100%".
		temp3.add(volumeValue).left().padLeft(10).width(50);
		temp2.add(temp3).expandY().left()
				.padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 2);

		// Vibrate feedback
		final CheckBox vibrateFeedbackCheckBox = new CheckBox("", checkBoxStyle);
		vibrateFeedbackCheckBox.setChecked(game.getPreferencesManager()
				.isVibrateEnabled());
		vibrateFeedbackCheckBox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean enabled = vibrateFeedbackCheckBox.isChecked();
				game.getPreferencesManager().setVibrateEnabled(enabled);
				// Vibration is enabled or disabled before vibrate() is called, so the feedback
				// already follows the new setting.
				game.getVibrateManager().setEnabled(enabled);
				game.getSoundManager().play(SoundManager.CoinInHoleSound.CLICK);
				game.getVibrateManager().vibrate();
			}
		});
		temp2.row();
		temp2.add(getLabel42(Constants.Settings.VIBRATE)).expandX().right().bottom();
		temp2.add(vibrateFeedbackCheckBox).expandY().left()
				.padLeft(Constants.LayoutMargins.MARGIN_BETWEEN_OPTIONS * 2);

		// Settings table is complete
		table.add(temp2).center().expand();
	}

	/**
	 * Updates the label that is displaying volume as percentage
	 */
	private void updateVolumeLabel() {
		// Scales the stored 0–1 volume to a percentage and keeps only the digits before the
		// decimal point. For example, 0.5 gives 50.0, which splits into "50" and is shown as
		// "50%"; a fractional part such as 55.5 is dropped rather than rounded.
		float volume = game.getPreferencesManager().getVolume() * 100;
		String[] temp = String.valueOf(volume).split("\\.");
		volumeValue.setText(temp[0] + "%");
	}

	/**
	 * Required dialog callbacks; this screen opens no dialog, so they do nothing.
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
		// Returns a new style with only the up and down drawables set.
		Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = up;
		buttonStyle.down = down;
		return buttonStyle;
	}

	@Override
	public void dispose() {
		super.dispose();
		// This relies on show() having assigned backgroundTexture.
		backgroundTexture.dispose();
	}
}
