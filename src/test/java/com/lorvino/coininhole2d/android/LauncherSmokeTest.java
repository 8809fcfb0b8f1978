package com.lorvino.coininhole2d.android;

import com.badlogic.gdx.Gdx;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.TestKit;
import com.lorvino.coininhole2d.screens.ScoresScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherSmokeTest {
	@Test
	public void starts() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertNotNull(launcher);
		Gdx.gl = Gdx.gl20 = TestKit.gl();
		Gdx.audio = TestKit.audio(new ArrayList<>());
		CoinInHole2D game = (CoinInHole2D) launcher.getApplicationListener();
		game.create();
		game.setScreen(new ScoresScreen(game));
		System.out.println("SCREEN " + game.getScreen() + " runnables " + launcher.getRunnables().size);
	}
}
