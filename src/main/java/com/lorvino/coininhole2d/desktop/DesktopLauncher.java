/*
 * Starts the game on the desktop with LWJGL3 in an 800 by 480 window, passing one DesktopServices
 * object as the purchase, achievements and social services.
 */
package com.lorvino.coininhole2d.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lorvino.coininhole2d.CoinInHole2D;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Coin In Hole 2D");
		config.setWindowedMode(800, 480);
		DesktopServices services = new DesktopServices();
		new Lwjgl3Application(new CoinInHole2D(services, services, services), config);
	}
}
