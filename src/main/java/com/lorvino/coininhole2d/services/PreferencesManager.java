/*
 * Each getter and setter fetches the same named Preferences store again through Gdx.app, so no
 * state is held here and Gdx.app must exist before any call. Setters flush right after putting, so
 * a change is written before they return.
 */
package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings, saved with libGDX preferences at every change. Everything is on and at
 * full volume until the player changes it.
 */
public class PreferencesManager {
	/**
	 * The test harness clears the store by this same literal name, so renaming it here needs a
	 * change there too.
	 */
	private static final String PREFS_NAME = "coininhole2d";
	private static final String PREF_MUSIC_ENABLED = "music.enabled";
	private static final String PREF_SOUND_ENABLED = "sound.enabled";
	private static final String PREF_VIBRATE_ENABLED = "vibrate.enabled";
	private static final String PREF_VOLUME = "volume";

	private Preferences getPrefs() {
		return Gdx.app.getPreferences(PREFS_NAME);
	}

	public boolean isMusicEnabled() {
		return getPrefs().getBoolean(PREF_MUSIC_ENABLED, true);
	}

	public void setMusicEnabled(boolean enabled) {
		getPrefs().putBoolean(PREF_MUSIC_ENABLED, enabled).flush();
	}

	public boolean isSoundEnabled() {
		return getPrefs().getBoolean(PREF_SOUND_ENABLED, true);
	}

	public void setSoundEnabled(boolean enabled) {
		getPrefs().putBoolean(PREF_SOUND_ENABLED, enabled).flush();
	}

	public boolean isVibrateEnabled() {
		return getPrefs().getBoolean(PREF_VIBRATE_ENABLED, true);
	}

	public void setVibrateEnabled(boolean enabled) {
		getPrefs().putBoolean(PREF_VIBRATE_ENABLED, enabled).flush();
	}

	public float getVolume() {
		// No range check is made here; create passes this value to MusicManager.setVolume, which
		// throws outside 0 to 1.
		return getPrefs().getFloat(PREF_VOLUME, 1f);
	}

	public void setVolume(float volume) {
		getPrefs().putFloat(PREF_VOLUME, volume).flush();
	}
}
