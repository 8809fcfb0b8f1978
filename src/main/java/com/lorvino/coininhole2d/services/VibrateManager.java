/*
 * Triggers short or long device vibrations through libGDX input, and skips both while disabled.
 */
package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.Gdx;

public class VibrateManager {
	
	/**
	 * The long vibration lasts twice the 40 ms of the normal one.
	 */
	private static int VIBRATION_DURATION = 40; // duration in milliseconds
	private static int LONG_VIBRATION_DURATION = 80; // duration in milliseconds
	private boolean enabled = true;
	
	public void vibrate() {
		if(enabled) {
			Gdx.input.vibrate(VIBRATION_DURATION); 
		}
	}
	
	public void longVibrate() {
		if(enabled) {
			Gdx.input.vibrate(LONG_VIBRATION_DURATION); 
		}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
