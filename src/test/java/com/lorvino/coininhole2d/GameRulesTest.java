/*
 * Plays short rounds on chosen levels to check board rules: a multiplier adds a coin, a bomb ends
 * the round without costing a life, sinking the coin below the target loses, and only the first
 * fling of a try counts. Levels are started through GameJobsTest.play and fling. The coin list is
 * read by reflection from the play screen's renderer, so a reference taken before a fling also
 * sees coins spawned after it.
 */
package com.lorvino.coininhole2d;

import com.lorvino.coininhole2d.entities.Coin;
import com.lorvino.coininhole2d.entities.Level;
import com.lorvino.coininhole2d.screens.GameOverScreen;
import com.lorvino.coininhole2d.screens.PlayGameScreen;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The board's rules, played out on the levels that hold each entity. */
public class GameRulesTest {

	@Test
	public void aMultiplierSpawnsASecondCoin() throws Exception {
		// LEVEL3 has a 2-way multiplier straight left of the coin.
		GameHarness h = GameJobsTest.play(Level.LEVEL3);
		List<Coin> coins = coins(h);
		// Before the fling, the list holds more coins than are spawned, and only the first is in
		// play.
		assertEquals(1, coins.stream().filter(Coin::isSpawned).count());
		GameJobsTest.fling(h, -1, 0, 8);
		// After 1.5 s the coin has reached the multiplier: two live coins exist, and the second
		// has an active body.
		h.render(1.5f);
		assertEquals(2, coins.stream().filter(c -> c.isSpawned() && !c.isDead()).count());
		assertTrue(coins.get(1).getBody().isActive());
		assertTrue(h.screen() instanceof PlayGameScreen);
	}

	@Test
	public void aBombKillsTheCoinAndEndsTheRoundOnceItsEffectHasPlayed() throws Exception {
		// LEVEL4 has a bomb straight left of the coin.
		GameHarness h = GameJobsTest.play(Level.LEVEL4);
		GameJobsTest.fling(h, -1, 0, 8);
		// At 0.7 s the coin is dead, but the round waits for the bomb effect; 2 s more brings game
		// over.
		h.render(0.7f);
		assertTrue(coins(h).get(0).isDead());
		assertTrue(h.screen() instanceof PlayGameScreen);
		h.render(2f);
		assertTrue(h.screen() instanceof GameOverScreen);
		// All three lives remain, so the bomb ends the level rather than a single try.
		assertEquals(3, h.game.getNumOfLivesRemaining());
		assertTrue(h.shows("Retry"));
		assertTrue(GameHarness.audio.containsAll(List.of("sound sound/bomb.ogg", "sound sound/lose.ogg")));
	}

	@Test
	public void aCoinInTheHoleWithTooFewPointsLoses() {
		GameHarness h = GameJobsTest.play(Level.LEVEL1);
		// Sinking the coin with no points loses, and the stored high score stays at 0.
		GameJobsTest.fling(h, 1, 0, 20);
		h.render(3f);
		assertTrue(h.screen() instanceof GameOverScreen);
		assertFalse(h.shows("Congratulations!"));
		assertTrue(h.shows("Score: 0"));
		assertEquals(Long.valueOf(0), h.game.getProfileManager().retrieveProfile().getScores().get("HIGHEST_SCORE_LEVEL1"));
	}

	@Test
	public void onlyTheFirstFlingOfATryMovesTheCoin() throws Exception {
		GameHarness h = GameJobsTest.play(Level.LEVEL1);
		GameJobsTest.fling(h, 0, 1, 4);
		float vy = coins(h).get(0).getBody().getLinearVelocity().y;
		// A harder fling in the opposite direction must leave the first fling's vertical velocity
		// unchanged.
		GameJobsTest.fling(h, 0, -1, 40);
		assertEquals(vy, coins(h).get(0).getBody().getLinearVelocity().y, 0.0001f);
	}

	@SuppressWarnings("unchecked")
	private static List<Coin> coins(GameHarness h) throws Exception {
		Field rendererField = PlayGameScreen.class.getDeclaredField("gameRenderer");
		rendererField.setAccessible(true);
		Object renderer = rendererField.get(h.screen());
		Field coinsField = GameRenderer.class.getDeclaredField("coins");
		coinsField.setAccessible(true);
		return (List<Coin>) coinsField.get(renderer);
	}
}
