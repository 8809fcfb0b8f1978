package com.lorvino.coininhole2d;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lorvino.coininhole2d.desktop.DesktopServices;
import com.lorvino.coininhole2d.screens.BaseScreen;
import com.lorvino.coininhole2d.services.ProfileManager;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game on libGDX's headless backend, with a GL that draws nothing, an audio that records
 * what plays, and the desktop services recording what the game asks of them. The game is driven
 * from the test thread, one frame at a time.
 */
public class GameHarness {
	public static final List<String> audio = new ArrayList<>();
	private static CoinInHole2D current;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		try {
			config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + "/";
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			@Override
			public ApplicationListener getApplicationListener() {
				return current;
			}

			@Override
			public ApplicationType getType() {
				return ApplicationType.Desktop;
			}
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (method.getName().matches("glGet(Shader|Program)iv")) {
						int status = (int) args[1];
						((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					if (type == int.class) {
						return method.getName().equals("glGetError") ? 0 : 1;
					}
					return type == boolean.class ? false : type == String.class ? "" : null;
				});
		Gdx.audio = recordingAudio();
	}

	/** Records "play path", "pause path" and "stop path" of music, and "sound path" of sounds. */
	private static Audio recordingAudio() {
		return (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(proxy, method, args) -> {
					String path = ((FileHandle) args[0]).path();
					if (method.getName().equals("newMusic")) {
						return Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
								(m, call, a) -> {
									if (call.getName().matches("play|pause|stop")) {
										audio.add(call.getName() + " " + path);
									}
									return call.getReturnType() == boolean.class ? false : call.getReturnType() == float.class ? 0f : null;
								});
					}
					return Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
							(s, call, a) -> {
								if (call.getName().equals("play")) {
									audio.add("sound " + path);
								}
								return call.getReturnType() == long.class ? 1L : null;
							});
				});
	}

	/** The desktop services, recording each call the game makes. */
	public static class Services extends DesktopServices {
		public final List<String> calls = new ArrayList<>();
		public boolean signedIn = false;

		@Override
		public void purchaseSKU(String sku) {
			calls.add("purchase " + sku);
			super.purchaseSKU(sku);
		}

		@Override
		public void checkInventory() {
			calls.add("checkInventory");
		}

		@Override
		public void displayURLInBrowser(String url) {
			calls.add("url " + url);
		}

		@Override
		public boolean isSignedIn() {
			return signedIn;
		}

		@Override
		public void onSignInButtonClicked() {
			calls.add("signIn");
		}

		@Override
		public void onSignOutButtonClicked() {
			calls.add("signOut");
		}

		@Override
		public void onShowAchievementsRequested() {
			calls.add("achievements");
		}

		@Override
		public void onShowLeaderboardsRequested() {
			calls.add("leaderboards");
		}

		@Override
		public void onFBShareButtonClicked() {
			calls.add("facebook");
		}

		@Override
		public void onGoogleShareButtonClicked() {
			calls.add("google");
		}

		@Override
		public void showInterstitialAds() {
			calls.add("interstitial");
		}
	}

	public final Services services = new Services();
	public final CoinInHole2D game = new CoinInHole2D(services, services, services);

	/** A new game on a fresh profile, or on the profile already on disk when keepProfile. */
	public static GameHarness start(boolean keepProfile) {
		if (!keepProfile) {
			Gdx.files.local(ProfileManager.PROFILE_DATA_FILE).delete();
			Gdx.app.getPreferences("coininhole2d").clear();
			Gdx.app.getPreferences("coininhole2d").flush();
		}
		ProfileManager.modified = false;
		audio.clear();
		GameHarness harness = new GameHarness();
		current = harness.game;
		harness.game.create();
		return harness;
	}

	public BaseScreen screen() {
		return (BaseScreen) game.getScreen();
	}

	public void render(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) {
			game.getScreen().render(1 / 60f);
		}
	}

	public Stage stage() {
		return screen().getStage();
	}

	public static void click(Actor actor) {
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			event.setPointer(0);
			event.setButton(0);
			actor.fire(event);
		}
	}

	/** Clicks the text button with the given text on the current screen. */
	public void click(String text) {
		click(find(stage().getRoot(), text));
	}

	/** The text button or label with the given text, or the button drawn with the given region. */
	public static Actor find(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)
					|| actor instanceof Label && ((Label) actor).getText().toString().equals(text)
					|| actor instanceof Button && ((Button) actor).getStyle().up instanceof TextureRegionDrawable
							&& ((TextureRegionDrawable) ((Button) actor).getStyle().up).getRegion() instanceof TextureAtlas.AtlasRegion
							&& ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Button) actor).getStyle().up).getRegion()).name.equals(text)) {
				return actor;
			}
			if (actor instanceof Group) {
				Actor found = find((Group) actor, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public boolean shows(String text) {
		Actor actor = find(stage().getRoot(), text);
		return actor != null && actor.isVisible();
	}
}
