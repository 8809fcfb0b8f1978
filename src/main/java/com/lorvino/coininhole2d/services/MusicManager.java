package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Plays one looping track at a time: the menu track or the track of the level being played.
 */
public class MusicManager {

	public enum CoinInHoleMusic {
		MENU("music/menu.ogg"),
		LEVEL1("music/level1.ogg"),
		LEVEL2("music/level2.ogg"),
		LEVEL3("music/level3.ogg"),
		LEVEL4("music/level4.ogg"),
		LEVEL5("music/level5.ogg"),
		LEVEL6("music/level6.ogg"),
		LEVEL7("music/level7.ogg"),
		LEVEL8("music/level8.ogg"),
		LEVEL9("music/level9.ogg"),
		LEVEL10("music/level10.ogg");

		private final String fileName;

		private CoinInHoleMusic(String fileName) {
			this.fileName = fileName;
		}

		public String getFileName() {
			return fileName;
		}
	}

	private CoinInHoleMusic current;

	private Music musicBeingPlayed;

	private float volume = 1.0f;

	private boolean enabled = true;

	/**
	 * Asking for the track already playing keeps it going, so moving between menu screens does not
	 * restart the menu music. Nothing plays while music is disabled.
	 */
	public void play(CoinInHoleMusic music) {
		if (!enabled || (music == current && musicBeingPlayed != null)) {
			return;
		}
		stop();
		musicBeingPlayed = Gdx.audio.newMusic(Gdx.files.internal(music.getFileName()));
		musicBeingPlayed.setVolume(volume);
		musicBeingPlayed.setLooping(true);
		musicBeingPlayed.play();
		current = music;
	}

	public void pause() {
		if (musicBeingPlayed != null) {
			musicBeingPlayed.pause();
		}
	}

	public void resume() {
		if (musicBeingPlayed != null) {
			musicBeingPlayed.play();
		}
	}

	private void stop() {
		if (musicBeingPlayed != null) {
			musicBeingPlayed.stop();
			musicBeingPlayed.dispose();
			musicBeingPlayed = null;
			current = null;
		}
	}

	/**
	 * Disabling stops the track being played.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!enabled) {
			stop();
		}
	}

	public void setVolume(float volume) {
		if (volume < 0 || volume > 1) {
			throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
		}
		this.volume = volume;
		if (musicBeingPlayed != null) {
			musicBeingPlayed.setVolume(volume);
		}
	}
}
