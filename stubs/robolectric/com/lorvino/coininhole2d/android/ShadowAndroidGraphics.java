/*
 * Stand-in for the device's GL under Robolectric, which has no GPU: libGDX's check for OpenGL ES
 * 2.0 answers yes, so the launcher's game view can be made. Nothing is drawn.
 */
package com.lorvino.coininhole2d.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
