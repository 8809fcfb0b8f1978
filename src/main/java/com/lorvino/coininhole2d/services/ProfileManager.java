/*
 * Loads and saves the single Profile as a local file of Base64-encoded JSON, caching the loaded
 * instance. retrieveProfile reads the file only when no profile is cached or after a persist call
 * has set the static modified flag. When the file is missing or cannot be parsed, it writes a
 * fresh Profile and, if an IAPManager was given, asks it to check inventory.
 */
package com.lorvino.coininhole2d.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.lorvino.coininhole2d.CoinInHole2D;

public class ProfileManager {

	private Profile profile;

	public static final String PROFILE_DATA_FILE = "cihprofile-v1.json";
	
	/**
	 * Static, so it is shared by all instances: persist sets it, and the next retrieveProfile
	 * rereads the file and clears it.
	 */
	public static boolean modified = false;

	private IAPManager iapManager;// used for in-app billing
	
	
	public ProfileManager(IAPManager iapManager) {
		this.iapManager = iapManager;
	}
	
	public Profile retrieveProfile() {
		if (profile == null || modified) {
			modified = false;
			FileHandle profileDataFile = Gdx.files.local(PROFILE_DATA_FILE);
			Json json = new Json();
			String encodedProfile;

			if (profileDataFile.exists()) {
				try {
					encodedProfile = profileDataFile.readString().trim();
					String profileAsText;
					// Text made only of Base64 characters is decoded first; anything else, such as
					// plain JSON with braces or quotes, is parsed as it is.
					if (encodedProfile.matches("^[A-Za-z0-9/+=]+$")) {
						profileAsText = Base64Coder.decodeString(encodedProfile);
					} else {
						profileAsText = encodedProfile;
					}
					this.profile = json.fromJson(Profile.class,
							profileAsText);

				} catch (Exception e) {
					// Any read or parse failure replaces the stored data with defaults and
					// overwrites the old file.
					Gdx.app.error(CoinInHole2D.LOG,
							"Unable to parse existing profile data file. Trying to create a new one",
							e);
					this.profile = new Profile();
					persist(profile);
					if(iapManager != null) {
						iapManager.checkInventory();
					}
				}
			} else {// no profile data file yet
				this.profile = new Profile();
				persist(profile);
				if(iapManager != null) {
					iapManager.checkInventory();
				}
			}
		}

		return profile;
	}

	/**
	 * Replaces the whole file contents, since append is false, and flags modified. Because
	 * retrieveProfile calls this after creating a fresh profile, the next retrieveProfile rereads
	 * the file it has just written.
	 */
	public static void persist(Profile profile) {
		modified = true;
		FileHandle profileDataFile = Gdx.files.local(PROFILE_DATA_FILE);
		Json json = new Json();
		String profileAsBase64 = json.toJson(profile);
		profileAsBase64 = Base64Coder.encodeString(profileAsBase64);
		profileDataFile.writeString(profileAsBase64, false);
	}

	/**
	 * Does nothing until retrieveProfile has loaded or created a profile.
	 */
	public void persist() {
		if (profile != null) {
			persist(profile);
		}
	}
}
