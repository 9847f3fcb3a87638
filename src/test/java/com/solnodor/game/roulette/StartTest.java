/*
 * Checks the start-up state: the menu scene (1), the stored balance or a starting 1000 shown with
 * thousands separators, and the sound setting read from preferences. Formatting is checked
 * directly through GameManager.getStringAmount.
 */
package com.solnodor.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnodor.game.roulette.manager.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMenuWithTheStoredBalance() {
		// Written before start, because the balance is read when the game starts.
		GameHelper.preferences().edit().putLong(Roulette.TOTAL_POINTS, 2500).commit();
		Roulette roulette = GameHelper.start();
		assertEquals(1, GameHelper.sceneId(roulette));
		assertTrue(GameHelper.texts(roulette).contains("TOTAL MONEY"));
		assertTrue(GameHelper.texts(roulette).contains("2,500"));
	}

	@Test
	public void firstStartHasTheStartingBalance() {
		Roulette roulette = GameHelper.start();
		assertTrue(GameHelper.texts(roulette).contains("1,000"));
	}

	@Test
	public void theStoredSoundSettingIsReadAtStart() {
		GameHelper.preferences().edit().putBoolean("sound_enable", false).commit();
		GameHelper.start();
		assertFalse(GameManager.isSoundEnable);
	}

	@Test
	public void amountsAreGroupedByThousands() {
		assertEquals("0", GameManager.getStringAmount(0));
		assertEquals("999", GameManager.getStringAmount(999));
		assertEquals("1,500", GameManager.getStringAmount(1500));
		assertEquals("1,234,567", GameManager.getStringAmount(1234567));
		// A negative amount keeps its sign in front of the grouped digits.
		assertEquals("-2,000", GameManager.getStringAmount(-2000));
	}
}
