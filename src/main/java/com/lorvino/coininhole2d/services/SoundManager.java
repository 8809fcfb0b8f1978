/*
 * Plays the game's sound effects, loading each Sound from its internal asset file on first use and
 * holding it in an LRUCache created with capacity 15. The cache reports removed entries through
 * notifyEntryRemoved, which disposes that Sound, and dispose stops and releases whatever is still
 * cached. One shared volume and one enabled switch apply to every play, loop and stop call.
 */
package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.lorvino.coininhole2d.utils.LRUCache;

/**
 * This class contains all the functionalities which are related to Audio.
 * Creation of sounds etc.
 * It has inner enum class for sound list along with their corresponding resource.
 */
public class SoundManager implements
		LRUCache.CacheEntryRemovedListener<SoundManager.CoinInHoleSound, Sound>,
		Disposable {

	/**
	 * Each constant carries its asset path, which getSound resolves with Gdx.files.internal.
	 */
	public enum CoinInHoleSound {
		CLICK("sound/click.ogg"), 
		BAR("sound/bar.ogg"),
		BOMB("sound/bomb.ogg"),
		BONUS_POINT("sound/bonuspoint.ogg"),
		MULTIPLIER("sound/multiplier.ogg"),
		SPEED_BOOSTER("sound/speedbooster.ogg"),
		SPEED_DECREASER("sound/speeddecreaser.ogg"),
		COIN_IN_HOLE("sound/coininhole.ogg"),
		WIN("sound/win.ogg"),
		LOSE("sound/lose.ogg");
		
		private final String fileName;

		private CoinInHoleSound(String fileName) {
			this.fileName = fileName;
		}

		public String getFileName() {
			return fileName;
		}

	};
	
	private float volume = 1.0f;
	
	private boolean enabled = true;

	/**
	 * The capacity of 15 is larger than the ten sounds in CoinInHoleSound.
	 */
	private final LRUCache<CoinInHoleSound, Sound> soundCache = new LRUCache<>(15);
	
	
	/**
	 * Registering this instance makes it the listener that disposes removed sounds.
	 */
	public SoundManager() {
		soundCache.setEntryRemovedListener(this);
	}
	
	public void playInLoop(CoinInHoleSound sound) {
		if(enabled) {
			Sound soundToPlay = getSound(sound);
			soundToPlay.loop(volume);
		}
	}

	/**
	 * Method for playing the sound.
	 */
	public void play(CoinInHoleSound sound) {
		if(enabled) {
			Sound soundToPlay = getSound(sound);
			soundToPlay.play(volume);
		}
	}

	/**
	 * The factor scales the shared volume: with volume 0.8 and volFactor 0.5 the sound plays at
	 * 0.4. The factor itself is not range-checked.
	 */
	public void play(CoinInHoleSound sound, float volFactor) {
		if(enabled) {
			Sound soundToPlay = getSound(sound);
			soundToPlay.play(volume * volFactor);
		}
	}
	
	public void stop(CoinInHoleSound sound) {
		// The enabled check also gates stopping, so once disabled, a loop started earlier is not
		// stopped here. An uncached sound is loaded just to be stopped.
		if(enabled) {
			Sound soundToPlay = getSound(sound);
			soundToPlay.stop();
		}
	}

	/**
	 * Creates and caches the Sound on a miss, so only the first request for each effect reads its
	 * file.
	 */
	public Sound getSound(CoinInHoleSound sound) {
		Sound soundToPlay = soundCache.get(sound);
		if (soundToPlay == null) {
			FileHandle soundFile = Gdx.files.internal(sound.getFileName());
			soundToPlay = Gdx.audio.newSound(soundFile);
			soundCache.add(sound, soundToPlay);
		}
		return soundToPlay;
	}
	
	public void setVolume(float volume) {
		// Both 0 and 1 are accepted. A value of 1.5 throws and leaves the previous volume in
		// place.
		if(volume < 0 || volume > 1) {
			throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
		}
		this.volume = volume;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Releases a Sound that the cache has dropped; that instance must not be played afterwards.
	 */
	@Override
	public void notifyEntryRemoved(CoinInHoleSound key, Sound value) {
		value.dispose();
	}

	/**
	 * Stops each cached sound before disposing it; the cache itself is not emptied.
	 */
	@Override
	public void dispose() {
		for (Sound sound : soundCache.retrieveAll()) {
			sound.stop();
			sound.dispose();
		}
	}

}
