/*
 * Builds dynamic proxies for GL20, Audio, Music and Sound so the game can load and render without
 * a device. It also drives the UI by firing touch events at actors found by text or atlas region
 * name. The audio proxies append to a list that the caller owns, which tests read to see which
 * music and sounds ran.
 */
package com.lorvino.coininhole2d;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;

/**
 * A GL that draws nothing, an audio that plays nothing and a finger on the screens, for a game
 * run without a device.
 */
public class TestKit {

	/** Every shader compiles and links, and every object gets a name. */
	public static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					// Status queries for shaders and programs write 1 into the buffer's first slot
					// for compile or link status and 0 for any other query.
					if (method.getName().matches("glGet(Shader|Program)iv")) {
						int status = (int) args[1];
						((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					// Every int result is 1, so each generated handle is non-zero; glGetError
					// returns 0, meaning no error.
					if (type == int.class) {
						return method.getName().equals("glGetError") ? 0 : 1;
					}
					// Every other method returns false, an empty string or null; void methods get
					// null.
					return type == boolean.class ? false : type == String.class ? "" : null;
				});
	}

	/** Records "play path", "pause path" and "stop path" of music, and "sound path" of sounds. */
	public static Audio audio(List<String> log) {
		return (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(proxy, method, args) -> {
					// Each Audio method is taken to get a FileHandle first, and its path labels
					// every log entry of the returned object.
					String path = ((FileHandle) args[0]).path();
					if (method.getName().equals("newMusic")) {
						return Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
								(m, call, a) -> {
									if (call.getName().matches("play|pause|stop")) {
										log.add(call.getName() + " " + path);
									}
									// Music never reports playing or looping and reports 0 for
									// float queries such as volume.
									return call.getReturnType() == boolean.class ? false : call.getReturnType() == float.class ? 0f : null;
								});
					}
					return Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
							(s, call, a) -> {
								if (call.getName().equals("play")) {
									log.add("sound " + path);
								}
								// Sound play returns id 1, and other long results are also 1.
								return call.getReturnType() == long.class ? 1L : null;
							});
				});
	}

	/**
	 * A touchDown followed by a touchUp at pointer 0 and button 0 is the press and release that
	 * scene2d click listeners take as a click.
	 */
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

	/** The text button or label with the given text, or the button drawn with the given region. */
	public static Actor find(Group group, String text) {
		// Searches depth-first in child order and returns the first match, or null. A TextButton
		// holds a Label with the same text, and because the button is tested before its children,
		// the button is returned.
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

}
